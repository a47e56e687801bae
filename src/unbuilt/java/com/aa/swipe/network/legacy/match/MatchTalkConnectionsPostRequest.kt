package com.aa.swipe.network.legacy.match

import wx.g_2

/**
 * userId is nullable, so a request can be built without one.
 */
data class MatchTalkConnectionsPostRequest(
    @g_2(name = "userId") val userId: String?
)
