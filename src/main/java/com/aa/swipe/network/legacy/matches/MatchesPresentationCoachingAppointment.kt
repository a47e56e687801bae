/*
 * Moshi model of one coaching appointment; date and coach name are nullable strings, and the date
 * stays unparsed.
 */
package com.aa.swipe.network.legacy.matches

import com.squareup.moshi.Json

data class MatchesPresentationCoachingAppointment(
    @Json(name = "appointmentDate")
    private val appointmentDate: String?,
    @Json(name = "appointmentCoachName")
    private val appointmentCoachName: String?,
)
