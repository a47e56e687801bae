package com.aa.swipe.network.legacy.video

import wx.g_2

/**
 * Dates stay as raw strings, and status is a nullable integer.
 */
class WatchPartyItem {
    @g_2(name = "id")
    var id: String? = null

    @g_2(name = "startDate")
    var startDate: String? = null

    @g_2(name = "endDate")
    var endDate: String? = null

    @g_2(name = "status")
    var status: Int? = null
}
