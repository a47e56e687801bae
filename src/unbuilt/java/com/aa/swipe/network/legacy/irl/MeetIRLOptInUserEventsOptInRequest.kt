package com.aa.swipe.network.legacy.irl

import wx.g_2

/**
 * Represents an opt-in request for IRL user events.
 *
 * @property eventId The ID of the event for which the request is made.
 */
data class MeetIRLOptInUserEventsOptInRequest(
    @g_2(name = "eventId")
    val eventId: Int
)
