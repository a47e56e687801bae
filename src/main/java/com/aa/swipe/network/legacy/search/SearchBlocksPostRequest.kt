/*
 * JSON body carrying a user id, which may be null, and a temporary flag.
 */
package com.aa.swipe.network.legacy.search

import com.squareup.moshi.Json

data class SearchBlocksPostRequest(
    @Json(name = "userId") val userId: String?,
    @Json(name = "isTemporary") val isTemporary: Boolean
)
