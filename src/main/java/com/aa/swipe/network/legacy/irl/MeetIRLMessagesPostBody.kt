package com.aa.swipe.network.legacy.irl

import com.squareup.moshi.Json

/**
 * Represents the body of a MeetIRL message post request.
 *
 * @property recipientUserId The ID of the user receiving the message.
 * @property content The content or body of the message.
 * @property featureOrigin Indicator for the feature from which the message originated, defaults to 91.
 * @property trackingId Identifier for tracking purposes.
 * @property senderClientEventTime Timestamp indicating when the message was sent.
 */
data class MeetIRLMessagesPostBody(
    @Json(name = "recipientUserId")
    val recipientUserId: String,

    @Json(name = "content")
    val content: String,

    @Json(name = "featureOrigin")
    val featureOrigin: Int = 91,

    @Json(name = "trackingId")
    val trackingId: String,

    @Json(name = "senderClientEventTime")
    val senderClientEventTime: String
)
