/*
 * Request body for posting a message, mapping each property to a JSON key through Moshi
 * annotations. featureOrigin is the only property with a default value, MessageOriginType.Default.
 */
package com.aa.swipe.network.legacy.messages.dto

import com.aa.swipe.network.domains.interactions.model.MessageOriginType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import messages.MessageType

/**
 * generateAdapter makes Moshi use the generated PostMessageDTOJsonAdapter for this class rather
 * than reflection.
 */
@JsonClass(generateAdapter = true)
data class PostMessageDTO(
    @Json(name = "recipientUserId") val recipientUserId: String?,
    @Json(name = "content") val content: String?,
    @Json(name = "featureOrigin") val featureOrigin: MessageOriginType = MessageOriginType.Default,
    @Json(name = "cannedMessageId") val cannedMessageId: Int?,
    @Json(name = "messageType") val messageType: MessageType?,
    @Json(name = "externalId") val externalId: String?,
    @Json(name = "deleteReceivedLike") val deleteReceivedLike: Boolean,
    @Json(name = "useFreeMessage") val useFreeMessage: Boolean,
    @Json(name = "trackingId") val trackingId: String?,
    @Json(name = "senderClientEventTime") val senderClientEventTime: String?
)
