package com.aa.swipe.network.legacy.match

import com.squareup.moshi.Json

/**
 * Moshi request body carrying a single, nullable user ID.
 */
data class MatchTalkConnectionsPostRequest(
    @Json(name = "userId") val userId: String?
)
