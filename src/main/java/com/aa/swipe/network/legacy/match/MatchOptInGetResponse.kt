package com.aa.swipe.network.legacy.match

import com.squareup.moshi.Json

/**
 * {
  "optIn": true
}
 */

data class MatchOptInGetResponse(
    @Json(name = "optIn") val optIn: Boolean
)
