package com.aa.swipe.network.legacy.irl

import json.JsonName

/**
 * One page of matches. Only maxResults may be null; every other paging field is required.
 */
data class MeetIRLMatchesPresentationGetResponse(
    @JsonName(name = "pageIndex")
    val pageIndex: Int,
    @JsonName(name = "pageSize")
    val pageSize: Int,
    @JsonName(name = "pageOffset")
    val pageOffset: Int,
    @JsonName(name = "maxResults")
    val maxResults: Int?,
    @JsonName(name = "totalItems")
    val totalItems: Int,
    @JsonName(name = "items")
    val items: List<MeetIRLMatchesPresentationGetResponseItem>
)
