package com.aa.swipe.network.legacy.search

import wx.JsonName

/**
 * Paging counts and items are non-null, and only callId and maxResults may be null. All properties
 * are private, so other code cannot read them directly.
 */
data class SearchMoreLikeThisPresentationGetResponse (
    @JsonName(name = "callId")
    private val callId: String?,

    @JsonName(name = "pageIndex")
    private val pageIndex: Int,

    @JsonName(name = "pageSize")
    private val pageSize: Int,

    @JsonName(name = "pageOffset")
    private val pageOffset: Int,

    @JsonName(name = "maxResults")
    private val maxResults: Int?,

    @JsonName(name = "totalItems")
    private val totalItems: Int,

    @JsonName(name = "items")
    private val items: List<SearchMoreLikeThisPresentationGetResponseItem>
)
