package com.aa.swipe.network.domains.interactions.model

import com.squareup.moshi.Json
import java.util.Date

/** A message as the backend answers a send: its id, when it was sent and whether it was read. */
data class MatchMessage(
    @Json(name = "interactionId") val id: Int? = null,
    @Json(name = "sentDate") val sentDate: Date? = null,
    @Json(name = "hasRecipientRead") val hasRecipientRead: Boolean? = null,
    @Json(name = "recipientReadDate") val recipientReadDate: Date? = null,
    @Json(name = "message") val message: String? = null,
)
