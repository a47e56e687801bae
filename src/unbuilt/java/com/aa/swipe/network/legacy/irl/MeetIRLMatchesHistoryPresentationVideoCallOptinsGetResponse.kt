package com.aa.swipe.network.legacy.irl

import json.JsonName

/**
 * maxResults may be null; totalItems and items are always required.
 */
data class MeetIRLMatchesHistoryPresentationVideoCallOptinsGetResponse(
    @JsonName(name = "maxResults")
    val maxResults: Int?,
    @JsonName(name = "totalItems")
    val totalItems: Int,
    @JsonName(name = "items")
    val items: List<MeetIRLMatchesHistoryPresentationVideoCallOptinsGetResponseItem>
)
