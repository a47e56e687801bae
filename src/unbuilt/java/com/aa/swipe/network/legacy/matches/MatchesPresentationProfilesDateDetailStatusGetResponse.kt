package com.aa.swipe.network.legacy.matches

import wx.g_2

/**
 * Only otherUserCompletedCount is nullable, so both self counts are always present.
 */
data class MatchesPresentationProfilesDateDetailStatusGetResponse(
    @g_2(name = "selfCompletedCount")
    val selfCompletedCount: Int,

    @g_2(name = "selfRemainingCount")
    val selfRemainingCount: Int,

    @g_2(name = "otherUserCompletedCount")
    val otherUserCompletedCount: Int?
)
