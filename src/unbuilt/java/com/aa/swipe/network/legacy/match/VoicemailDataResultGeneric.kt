package com.aa.swipe.network.legacy.match

import java.util.ArrayList

import wx.g_2

class VoicemailDataResultGeneric {

    /**
     * Starts as an empty list, so an unset page reads as no items.
     */
    @g_2(name = "items")
    private var voicemails = ArrayList<VoicemailData>()

    @g_2(name = "maxResults")
    private var maxResults = 0

    @g_2(name = "totalItems")
    private var totalItems = 0
}
