package com.aa.swipe.network.legacy.match

import wx.g_2

/**
 * Id is Long to match Voicemail.voicemailId; VoicemailData.id is only Int.
 */
data class VoicemailsListenedPostRequest(
    @g_2(name = "id")
    private val id: Long
)
