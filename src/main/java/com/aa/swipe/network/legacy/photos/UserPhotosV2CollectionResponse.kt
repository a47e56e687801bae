/*
 * One page of photo records as parsed by Moshi; only maxResults is nullable.
 */
package com.aa.swipe.network.legacy.photos

import com.squareup.moshi.Json

data class UserPhotosV2CollectionResponse(
    @Json(name = "maxResults")
    val maxResults: Int?,
    @Json(name = "totalItems")
    val totalItems: Int,
    @Json(name = "items")
    val items: List<UserPhotosV2GetResponse>
)
