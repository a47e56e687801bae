package com.aa.swipe.network.legacy.irl

import com.squareup.moshi.Json

/**
 * Represents an opt-in request for IRL user events.
 *
 * @property eventId The ID of the event for which the request is made.
 */
data class MeetIRLOptInUserEventsOptInRequest(
    @Json(name = "eventId")
    val eventId: Int
)
