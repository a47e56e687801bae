/*
 * Moshi body naming a typing indicator's recipient and carrying the sender's client-side UTC event
 * time as a string.
 */
package com.aa.swipe.network.legacy.analytics

import com.squareup.moshi.Json

data class TypingIndicatorBody(
    @Json(name = "recipientUserId")
    val recipientUserId: String,
    @Json(name = "senderClientEventTimeUTC")
    val senderClientEventTimeUTC: String
)
