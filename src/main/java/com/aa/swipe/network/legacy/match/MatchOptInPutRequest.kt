package com.aa.swipe.network.legacy.match

import com.squareup.moshi.Json

/**
 * Request body that sets the match opt-in flag, which is required.
 */
data class MatchOptInPutRequest(
    @Json(name = "optIn") val optIn: Boolean
)
