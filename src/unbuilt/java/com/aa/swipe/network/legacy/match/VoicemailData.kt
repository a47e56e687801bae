package com.aa.swipe.network.legacy.match

import wx.g_2

class VoicemailData {
    @g_2(name = "audioUri")
    private var audioUri: String? = null

    @g_2(name = "duration")
    private var duration = 0

    /**
     * Int, unlike the Long ids in Voicemail and VoicemailsListenedPostRequest; values past
     * Int.MAX_VALUE will not fit.
     */
    @g_2(name = "id")
    private var id = 0

    @g_2(name = "senderUserId")
    private var senderUserId: String? = null

    @g_2(name = "recipientUserId")
    private var recipientUserId: String? = null

    @g_2(name = "sentDate")
    private var sentDate: String? = null

    @g_2(name = "hasRecipientListened")
    private var isHasRecipientListened = false
}
