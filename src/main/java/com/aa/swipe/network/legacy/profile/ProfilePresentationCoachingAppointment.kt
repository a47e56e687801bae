/*
 * One coaching appointment's date and coach name, each a nullable string read by Moshi.
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json

data class ProfilePresentationCoachingAppointment(
    @Json(name="appointmentDate")
    val appointmentDate:String?,
    @Json(name="appointmentCoachName")
    val appointmentCoachName:String?
)
