/*
 * Moshi-mapped entry of a product rate card, bundling nested base price, discount, duration and
 * product objects, which stay null until set.
 */
package com.aa.swipe.network.legacy.billing

import com.squareup.moshi.Json

class ProductRatesItem() {
    @Json(name = "basePrice")
    var basePrice: ProductRatesItemBasePrice? = null

    @Json(name = "discountPrice")
    var discountPrice: ProductRatesItemDiscountPrice? = null

    @Json(name = "duration")
    var duration: ProductRatesItemDuration? = null

    @Json(name = "id")
    var id: String? = null

    /**
     * Int fields here default to 0, not null, when never set.
     */
    @Json(name = "primaryFeature")
    var primaryFeature: Int = 0

    @Json(name = "product")
    var product: ProductRatesItemProduct? = null

    @Json(name = "productToken")
    var productToken: String? = null

    @Json(name = "productType")
    var productType: Int = 0
}
