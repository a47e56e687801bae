package com.aa.swipe.network.legacy.match

import wx.g_2

/**
 * {
  "optIn": true
}
 */

data class MatchOptInGetResponse(
    @g_2(name = "optIn") val optIn: Boolean
)
