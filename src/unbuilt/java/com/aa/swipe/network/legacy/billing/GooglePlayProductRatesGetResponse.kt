/*
 * Moshi response for Google Play product rates, holding a rate card key and id, paging counts and
 * the item list; totalItems and items must be present and non-null.
 */
package com.aa.swipe.network.legacy.billing

import com.squareup.moshi.Json

data class GooglePlayProductRatesGetResponse(
    @Json(name = "rateCardKey")
    val rateCardKey: Int?,
    @Json(name = "rateCardRefId")
    val rateCardRefId: String?,
    @Json(name = "maxResults")
    val maxResults: Int?,
    @Json(name = "totalItems")
    val totalItems: Int,
    @Json(name = "items")
    val items: List<GooglePlayProductRatesGetResponseItem>
)
