/*
 * Moshi model for a paged list of city items; only maxResults is nullable.
 */
package com.aa.swipe.network.legacy.location

import com.squareup.moshi.Json

data class CitiesCollectionResponse(
    @Json(name = "maxResults")
    val maxResults: Int?,
    @Json(name = "totalItems")
    val totalItems: Int,
    @Json(name = "items")
    val items: List<CitiesGetResponseItem>
)
