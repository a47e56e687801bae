package com.aa.swipe.network.legacy.location

import wx.g_2

/**
 * maxResults is nullable and may be absent, while totalItems and items are not.
 */
data class StatesCollectionResponse(
    @g_2(name = "maxResults") val maxResults: Int?,
    @g_2(name = "totalItems") val totalItems: Int,
    @g_2(name = "items") val items: List<StatesGetResponseItem>
)
