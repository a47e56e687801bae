package com.aa.swipe.network.legacy.irl

import json.JsonName

/**
 * Only maxResults may be null; the paging counts and both lists are non-null, so an empty result
 * still carries empty lists.
 */
data class SearchMeetIRLPresentationGetResponse(
    @JsonName(name = "hasOnboarded")
    val hasOnboarded: Boolean,
    @JsonName(name = "userEvents")
    val userEvents: List<SearchMeetIRLPresentationUserEventResponseItem>,

    /* presentation data */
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
    val items: List<SearchMeetIRLPresentationSearchResultResponseItem>,
)
