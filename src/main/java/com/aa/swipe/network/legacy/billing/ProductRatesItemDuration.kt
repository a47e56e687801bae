/*
 * Moshi-mapped length of a rate item, with separate unit counts for the initial and renewal terms.
 */
package com.aa.swipe.network.legacy.billing

import com.squareup.moshi.Json

class ProductRatesItemDuration() {
    @Json(name = "durationType")
    var durationType: Int = 0

    @Json(name = "initialDurationUnits")
    var initialDurationUnits: Int = 0

    @Json(name = "renewalDurationUnits")
    var renewalDurationUnits: Int = 0
}
