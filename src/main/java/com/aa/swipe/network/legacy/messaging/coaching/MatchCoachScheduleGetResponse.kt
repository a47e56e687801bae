/*
 * Parses the match coach schedule reply: a required availability flag plus three optional strings
 * that default to null; all four stay private.
 */
package com.aa.swipe.network.legacy.messaging.coaching

import com.squareup.moshi.Json

data class MatchCoachScheduleGetResponse(
    @Json(name = "coachesAvailable")
    private val coachesAvailable: Boolean,

    @Json(name = "unavailableMessage")
    private val unavailableMessage: String? = null,

    @Json(name = "phoneNumber")
    private val phoneNumber: String? = null,

    @Json(name = "schedulingPhoneNumber")
    private val schedulingPhoneNumber: String? = null
)
