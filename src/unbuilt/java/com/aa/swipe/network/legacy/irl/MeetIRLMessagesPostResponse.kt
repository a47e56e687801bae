package com.aa.swipe.network.legacy.irl

import wx.g_2

/**
 * Represents the response for a MeetIRL message post request.
 *
 * @property id The ID associated with the posted message.
 * @property proTips A list of pro tips related to the posted message.
 */
data class MeetIRLMessagesPostResponse(
    @g_2(name = "id")
    val id: Int?,
    @g_2(name = "proTips")
    val proTips: List<Any>
)
