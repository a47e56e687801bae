package com.aa.swipe.network.legacy.analytics

import json.JsonName

/**
 * Both fields are non-null, and the client event time is a String.
 */
data class TypingIndicatorBody(
    @JsonName(name = "recipientUserId")
    val recipientUserId: String,
    @JsonName(name = "senderClientEventTimeUTC")
    val senderClientEventTimeUTC: String
)
