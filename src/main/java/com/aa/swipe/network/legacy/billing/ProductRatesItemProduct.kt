/*
 * Moshi-mapped product behind a rate item: duration, feature ids, currency, count and total.
 */
package com.aa.swipe.network.legacy.billing

import com.squareup.moshi.Json

class ProductRatesItemProduct() {
    @Json(name = "durationType")
    var durationType: Int = 0

    @Json(name = "durationUnits")
    var durationUnits: Int = 0

    /**
     * An empty list, not null, when never set.
     */
    @Json(name = "featureIds")
    var featureIds: List<Int> = ArrayList<Int>()

    @Json(name = "isoCurrencyCode")
    var isoCurrencyCode: String? = null

    @Json(name = "productCount")
    var productCount: Int = 0

    @Json(name = "totalAmount")
    var totalAmount: Float = 0.0f

    /**
     * The Kotlin name doubles the prefix; the JSON key stays isGuarantee.
     */
    @Json(name = "isGuarantee")
    var isIsGuarantee: Boolean = false
}
