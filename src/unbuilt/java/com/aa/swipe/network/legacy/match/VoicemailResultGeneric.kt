package com.aa.swipe.network.legacy.match

import java.util.ArrayList

import wx.g_2

class VoicemailResultGeneric {

    /**
     * Starts empty rather than null, so callers can iterate without checks.
     */
    @g_2(name = "items")
    private var voicemails = ArrayList<Voicemail>()

    @g_2(name = "maxResults")
    private var maxResults = 0

    @g_2(name = "totalItems")
    private var totalItems = 0
}
