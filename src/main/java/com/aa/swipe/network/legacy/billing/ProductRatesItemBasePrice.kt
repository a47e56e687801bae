/*
 * Moshi-mapped base price of a rate item, splitting initial and renewal charges from their tax
 * amounts.
 */
package com.aa.swipe.network.legacy.billing

import com.squareup.moshi.Json

class ProductRatesItemBasePrice() {
    @Json(name = "initialAmount")
    var initialAmount: Float = 0.0f

    @Json(name = "initialTaxAmount")
    var initialTaxAmount: Float = 0.0f

    @Json(name = "renewalAmount")
    var renewalAmount: Float = 0.0f

    @Json(name = "renewalTaxAmount")
    var renewalTaxAmount: Float = 0.0f

    /**
     * Like every amount here, this stays 0.0f until set.
     */
    @Json(name = "salesAmount")
    var salesAmount: Float = 0.0f
}
