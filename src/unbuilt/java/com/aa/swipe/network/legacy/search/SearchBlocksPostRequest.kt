package com.aa.swipe.network.legacy.search

import wx.g_2

/**
 * userId may be null; as a data class, equality compares both fields.
 */
data class SearchBlocksPostRequest(
    @g_2(name = "userId") val userId: String?,
    @g_2(name = "isTemporary") val isTemporary: Boolean
)
