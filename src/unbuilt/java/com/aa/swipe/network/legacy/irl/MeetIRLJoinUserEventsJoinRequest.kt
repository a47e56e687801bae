package com.aa.swipe.network.legacy.irl

import wx.JsonName

/**
 * Carries only the numeric id of the event being joined.
 */
data class MeetIRLJoinUserEventsJoinRequest(
    @JsonName(name = "eventId") val eventId: Int,
)
