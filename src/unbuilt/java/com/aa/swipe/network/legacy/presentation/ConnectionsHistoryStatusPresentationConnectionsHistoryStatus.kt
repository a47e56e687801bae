/*
 * Holds one decoded JSON record describing the connection state between the current user and
 * another user. The record covers likes, messages, super likes and mutual status, along with
 * display text and dates. Each property is bound by @Json to a key of the same name. The types for
 * reasons, communication type and history status come from the connections package.
 */
package com.aa.swipe.network.legacy.presentation

import com.squareup.moshi.Json
import connections.CannotSendMessageReason
import connections.CannotSendSuperLikeReason
import connections.CannotSendUserLikeReason
import connections.CommunicationType
import connections.ConnectionHistoryStatus

/**
 * No property has a default value, so every argument must be supplied when constructing this class
 * directly. The nullable types mark values that may be null, while Booleans such as isRff and
 * isFromTopSpot cannot be. Dates are kept as raw strings, and nothing here parses them.
 */
data class ConnectionsHistoryStatusPresentationConnectionsHistoryStatus (
    @Json(name = "userId")
    val userId: String?,
    @Json(name = "userLikeSent")
    val userLikeSent: Boolean,
    @Json(name = "canSendUserLike")
    val canSendUserLike: Boolean,
    @Json(name = "messageSent")
    val messageSent: Boolean,
    @Json(name = "messageReceived")
    val messageReceived: Boolean,
    @Json(name = "receivedMessageCount")
    val receivedMessageCount: Int?,
    @Json(name = "canSendMessage")
    val canSendMessage: Boolean,
    @Json(name = "willAllowSendMessageAfterMutual")
    val willAllowSendMessageAfterMutual: Boolean,
    @Json(name = "cannotSendMessageReason")
    val cannotSendMessageReason: CannotSendMessageReason?,
    @Json(name = "connectionHistoryStatus")
    val connectionHistoryStatus: ConnectionHistoryStatus?,
    @Json(name = "connectionDate")
    val connectionDate: String?,
    @Json(name = "lastInteractionDate")
    val lastInteractionDate: String?,
    @Json(name = "connectionSummaryText")
    val connectionSummaryText: String?,
    @Json(name = "yourTurnText")
    val yourTurnText: String?,
    @Json(name = "messageText")
    val messageText: String?,
    @Json(name = "communicationType")
    val communicationType: CommunicationType?,
    @Json(name = "externalPhotoUrl")
    val externalPhotoUrl: String?,
    @Json(name = "isRff")
    val isRff: Boolean,
    @Json(name = "isConversationDeleted")
    val isConversationDeleted: Boolean?,
    @Json(name = "superLikeReceived")
    val superLikeReceived: Boolean,
    @Json(name = "canSendSuperLike")
    val canSendSuperLike: Boolean,
    @Json(name = "cannotSendSuperLikeReason")
    val cannotSendSuperLikeReason: CannotSendSuperLikeReason?,
    @Json(name = "cannotSendUserLikeReason")
    val cannotSendUserLikeReason: CannotSendUserLikeReason?,
    @Json(name = "willCauseMutual")
    val willCauseMutual: Boolean?,
    @Json(name = "isMutual")
    val isMutual: Boolean?,
    @Json(name = "isFromTopSpot")
    val isFromTopSpot: Boolean
)
