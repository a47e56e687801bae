package com.aa.swipe.network.legacy.irl

import com.squareup.moshi.Json

/** MeetIrlMessagePostRequest represents a meetIrl message post request. */
data class MeetIrlMessagePostRequest(
    /* recipientUserId represents the id of the recipient who will receive the message. */
    @Json(name = "recipientUserId")
    val recipientUserId: String,

    /* content represents the actual message for message activity. */
    @Json(name = "content")
    val content: String,

    /* featureOrigin identifies the feature from which the user is sending the message. */
    @Json(name = "featureOrigin")
    val featureOrigin: Int? = 0,

    @Json(name = "trackingId")
    val trackingId: String,

    @Json(name = "contextTrackingId")
    val contextTrackingId: String,

    /* senderClientEventTime represents the client system time. */
    @Json(name = "senderClientEventTime")
    val senderClientEventTime: String,
)
