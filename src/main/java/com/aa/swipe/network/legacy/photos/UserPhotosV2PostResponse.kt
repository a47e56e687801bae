/*
 * Moshi maps a photo post response from JSON: an optional result cap, a total count and one item
 * per photo.
 */
package com.aa.swipe.network.legacy.photos

import com.squareup.moshi.Json

data class UserPhotosV2PostResponse(
    @Json(name = "maxResults") val maxResults: Int?,
    @Json(name = "totalItems") val totalItems: Int,
    @Json(name = "items") val items: List<UserPhotosV2PostResponseItem>
)
