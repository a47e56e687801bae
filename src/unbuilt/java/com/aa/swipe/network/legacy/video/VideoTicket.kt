package com.aa.swipe.network.legacy.video

import wx.g_2

/**
 * Every field is mutable and starts as null until it is assigned.
 */
class VideoTicket {
    @g_2(name = "ticket")
    var ticket: String? = null

    @g_2(name = "id")
    var id: String? = null

    @g_2(name = "completeUri")
    var completeUri: String? = null

    @g_2(name = "uploadLinkSecure")
    var uploadLinkSecure: String? = null
}
