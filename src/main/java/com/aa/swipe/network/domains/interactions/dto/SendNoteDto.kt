package com.aa.swipe.network.domains.interactions.dto

import com.squareup.moshi.Json
import messaging.ChatType
import java.util.Date

/** A paid note sent with a like. */
data class SendNoteDto(
    @Json(name = "recipientUserId") val recipientId: String,
    @Json(name = "chatType") val chatType: ChatType,
    @Json(name = "trackingId") val trackingId: String,
    @Json(name = "message") val message: String,
    @Json(name = "contextTrackingId") val contextTrackingId: String?,
    @Json(name = "sentDate") val sentDate: Date,
)
