/*
 * Moshi-mapped list of discount offers, with a totalItems count and a nullable maxResults.
 */
package com.aa.swipe.network.legacy.billing

import com.squareup.moshi.Json

data class UserDiscountOffersCollectionResponse(
    @Json(name = "maxResults") val maxResults: Int?,
    @Json(name = "totalItems") val totalItems: Int,
    @Json(name = "items") val items: List<UserDiscountOffersGetResponse>,
)
