package com.aa.swipe.network.legacy.matches

import wx.g_2

/**
 * count is a non-null Int, while expirationDate may be null.
 */
data class MatchesPresentationCoachingSessionGroup(
    @g_2(name = "count")
    private val count: Int,
    @g_2(name = "expirationDate")
    private val expirationDate: String?,
)
