/*
 * Moshi-mapped rate card response: a list of rate items plus the card key, tax rate and the counts
 * totalItems and maxResults.
 */
package com.aa.swipe.network.legacy.billing

import com.squareup.moshi.Json

class ProductRatesResultGeneric() {
    @Json(name = "id")
    var id: String? = null

    @Json(name = "items")
    var items: List<ProductRatesItem> = ArrayList<ProductRatesItem>()

    @Json(name = "maxResults")
    var maxResults: Int = 0

    @Json(name = "rateCardKey")
    var rateCardKey: Int = 0

    @Json(name = "taxRate")
    var taxRate: Float = 0.0f

    @Json(name = "totalItems")
    var totalItems: Int = 0
}
