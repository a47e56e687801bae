package com.aa.swipe.network.legacy.irl

import wx.g_2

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
    @g_2(name = "recipientUserId")
    val recipientUserId: String,

    @g_2(name = "content")
    val content: String,

    @g_2(name = "featureOrigin")
    val featureOrigin: Int = 91,

    @g_2(name = "trackingId")
    val trackingId: String,

    @g_2(name = "senderClientEventTime")
    val senderClientEventTime: String
)
