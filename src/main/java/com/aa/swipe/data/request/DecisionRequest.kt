/*
 * Swipe decision body; userId and decision go to JSON as publicUserId and swipeResponse, and
 * photoId may be null.
 */
package com.aa.swipe.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DecisionRequest(
    @Json(name = "publicUserId") val userId: String,
    @Json(name = "photoId") val photoId: String?,
    @Json(name = "swipeResponse") val decision: String
)
