package com.aa.swipe.network.legacy.irl

import json.JsonName

/** MeetIrlMessagePostRequest represents a meetIrl message post request. */
data class MeetIrlMessagePostRequest(
    /* recipientUserId represents the id of the recipient who will receive the message. */
    @JsonName(name = "recipientUserId")
    val recipientUserId: String,

    /* content represents the actual message for message activity. */
    @JsonName(name = "content")
    val content: String,

    /* featureOrigin identifies the feature from which the user is sending the message. */
    @JsonName(name = "featureOrigin")
    val featureOrigin: Int? = 0,

    @JsonName(name = "trackingId")
    val trackingId: String,

    @JsonName(name = "contextTrackingId")
    val contextTrackingId: String,

    /* senderClientEventTime represents the client system time. */
    @JsonName(name = "senderClientEventTime")
    val senderClientEventTime: String,
)
