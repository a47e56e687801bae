package com.aa.swipe.network.domains.interactions.dto

import com.squareup.moshi.Json
import messaging.ChatType
import messaging.MessageType

/** A message to send to [recipientId]. */
data class SendMessageDto(
    @Json(name = "recipientUserId") val recipientId: String,
    @Json(name = "message") val message: String,
    @Json(name = "chatType") val chatType: ChatType,
    @Json(name = "type") val messageType: MessageType,
    @Json(name = "isAutoMessage") val isAutoMessage: Boolean,
    @Json(name = "isPromptReply") val isPromptReply: Boolean,
    @Json(name = "replyToMessageId") val replyToMessageId: String?,
    @Json(name = "clientMessageId") val clientMessageId: String,
)
