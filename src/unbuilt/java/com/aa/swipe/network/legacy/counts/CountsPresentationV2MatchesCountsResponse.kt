package com.aa.swipe.network.legacy.counts

import wx.g_2

/**
 * Holds one required count, so equality compares only unrated.
 */
data class CountsPresentationV2MatchesCountsResponse(
    @g_2(name = "unrated")
    val unrated: Int,
)
