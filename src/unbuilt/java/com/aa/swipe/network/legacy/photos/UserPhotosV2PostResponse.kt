package com.aa.swipe.network.legacy.photos

import wx.g_2

/**
 * Only maxResults is nullable, so callers must null-check it; totalItems and items never are.
 */
data class UserPhotosV2PostResponse(
    @g_2(name = "maxResults") val maxResults: Int?,
    @g_2(name = "totalItems") val totalItems: Int,
    @g_2(name = "items") val items: List<UserPhotosV2PostResponseItem>
)
