package com.aa.swipe.network.legacy.irl

import com.squareup.moshi.Json

/**
 * Represents the response for a MeetIRL message post request.
 *
 * @property id The ID associated with the posted message.
 * @property proTips A list of pro tips related to the posted message.
 */
data class MeetIRLMessagesPostResponse(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "proTips")
    val proTips: List<Any>
)
