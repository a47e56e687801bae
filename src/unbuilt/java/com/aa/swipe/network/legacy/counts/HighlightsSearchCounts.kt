package com.aa.swipe.network.legacy.counts

import json.JsonName

/**
 * The annotation fixes the JSON key, so the property can be renamed safely.
 */
data class HighlightsSearchCounts(
    @JsonName(name = "hasNewHighlights")
    val hasNewHighlights: Boolean
)
