package com.aa.swipe.network.legacy.profile

import json.JsonName

/**
 * Both fields are nullable, so either may be absent.
 */
data class ProfilePresentationCoachingAppointment(
    @JsonName(name="appointmentDate")
    val appointmentDate:String?,
    @JsonName(name="appointmentCoachName")
    val appointmentCoachName:String?
)
