package com.aa.swipe.network.legacy.match

import json.JsonName

/**
 * Envelope wrapper: the payload sits under the key matchesHistory.
 */
data class MatchesHistoryResult(
    @JsonName(name = "matchesHistory") val matchesHistory: MatchesHistory,
)
