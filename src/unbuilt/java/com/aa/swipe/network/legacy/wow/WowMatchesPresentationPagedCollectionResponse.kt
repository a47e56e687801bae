package com.aa.swipe.network.legacy.wow

import json.JsonName

/**
 * maxResults is the only nullable count; items is a non-null list that may be empty.
 */
data class WowMatchesPresentationPagedCollectionResponse(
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
    val items: List<WowMatchesPresentationEnrichedWowMatchesGetResponseItem>,
)
