/*
 * Wraps the matchesHistory object that the response body carries at its top level.
 */
package com.aa.swipe.network.legacy.match

import com.squareup.moshi.Json

data class MatchesHistoryResult(
    @Json(name = "matchesHistory") val matchesHistory: MatchesHistory,
)
