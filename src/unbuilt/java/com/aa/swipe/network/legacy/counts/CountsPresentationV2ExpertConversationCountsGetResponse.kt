package com.aa.swipe.network.legacy.counts

import json.JsonName

/**
 * Holds a single non-nullable count read from the JSON key "newCount".
 */
data class CountsPresentationV2ExpertConversationCountsGetResponse(
    @JsonName(name = "newCount")
    val newCount: Int
)
