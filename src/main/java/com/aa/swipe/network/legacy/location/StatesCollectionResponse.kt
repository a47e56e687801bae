/*
 * Moshi-mapped page of state records, with a total count, an optional result cap and the item
 * list.
 */
package com.aa.swipe.network.legacy.location

import com.squareup.moshi.Json

data class StatesCollectionResponse(
    @Json(name = "maxResults") val maxResults: Int?,
    @Json(name = "totalItems") val totalItems: Int,
    @Json(name = "items") val items: List<StatesGetResponseItem>
)
