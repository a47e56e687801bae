package com.aa.swipe.network.legacy.search

import androidx.annotation.Keep
import wx.g_2

/**
 * Only maxResults may be null; resultState can only hold the two ResultStateType values.
 */
@Keep
data class SearchHighlightsGetResponse (
    @g_2(name = "resultState") val resultState: ResultStateType,

    @g_2(name = "pageIndex") val pageIndex: Int,

    @g_2(name = "pageSize") val pageSize: Int,

    @g_2(name = "maxResults") val maxResults: Int?,

    @g_2(name = "totalItems") val totalItems: Int,

    @g_2(name = "items") val items: List<SearchHighlightsPresentationGetResponseItem>
)
