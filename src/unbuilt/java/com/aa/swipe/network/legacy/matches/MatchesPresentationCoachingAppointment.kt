package com.aa.swipe.network.legacy.matches

import wx.g_2

/**
 * Both fields are nullable; the date stays an unparsed string.
 */
data class MatchesPresentationCoachingAppointment(
    @g_2(name = "appointmentDate")
    private val appointmentDate: String?,
    @g_2(name = "appointmentCoachName")
    private val appointmentCoachName: String?,
)
