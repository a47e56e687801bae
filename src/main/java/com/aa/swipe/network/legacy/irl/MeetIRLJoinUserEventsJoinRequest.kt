/*
 * Request body for Moshi holding a single Int eventId.
 */
package com.aa.swipe.network.legacy.irl

import com.squareup.moshi.Json

data class MeetIRLJoinUserEventsJoinRequest(
    @Json(name = "eventId") val eventId: Int,
)
