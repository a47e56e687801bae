package com.aa.swipe.network.legacy.match

import wx.g_2

/**
 * This carries only the optIn flag, in the same shape as MatchOptInGetResponse.
 */
data class MatchOptInPutRequest(
    @g_2(name = "optIn") val optIn: Boolean
)
