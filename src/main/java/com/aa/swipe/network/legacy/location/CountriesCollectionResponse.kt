/*
 * Moshi model for a country list, shaped like the cities response with nullable maxResults.
 */
package com.aa.swipe.network.legacy.location

import com.squareup.moshi.Json

data class CountriesCollectionResponse(
    @Json(name = "maxResults")
    val maxResults: Int?,
    @Json(name = "totalItems")
    val totalItems: Int,
    @Json(name = "items")
    val items: List<CountriesGetResponse>
)
