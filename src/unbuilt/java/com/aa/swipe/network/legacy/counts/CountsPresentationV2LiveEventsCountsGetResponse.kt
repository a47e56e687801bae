package com.aa.swipe.network.legacy.counts

import json.JsonName

/**
 * Non-nullable Int, read from the JSON key newLiveEventsCount.
 */
data class CountsPresentationV2LiveEventsCountsGetResponse (
    @JsonName(name = "newLiveEventsCount") val newLiveEventsCount: Int
)
