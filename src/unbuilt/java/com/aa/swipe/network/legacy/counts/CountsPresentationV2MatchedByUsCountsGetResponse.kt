package com.aa.swipe.network.legacy.counts

import json.JsonName

/**
 * Non-nullable Int, read from the JSON key newCount.
 */
data class CountsPresentationV2MatchedByUsCountsGetResponse (
    @JsonName(name = "newCount") val newCount: Int
)
