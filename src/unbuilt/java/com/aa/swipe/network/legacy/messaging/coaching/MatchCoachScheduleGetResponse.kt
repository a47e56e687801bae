package com.aa.swipe.network.legacy.messaging.coaching

import wx.JsonName

/**
 * Only coachesAvailable is required. The three string fields default to null.
 */
data class MatchCoachScheduleGetResponse(
    @JsonName(name = "coachesAvailable")
    private val coachesAvailable: Boolean,

    @JsonName(name = "unavailableMessage")
    private val unavailableMessage: String? = null,

    @JsonName(name = "phoneNumber")
    private val phoneNumber: String? = null,

    @JsonName(name = "schedulingPhoneNumber")
    private val schedulingPhoneNumber: String? = null
)
