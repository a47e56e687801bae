/*
 * Describes the state of a connection between two users as read from JSON: like, super like and
 * message permissions, whether messages were sent or received, mutual status, summary texts and
 * attached media. Each property maps to the JSON key of its own name, and enums from the
 * connection package carry the status, communication type, media type and state, and block
 * reasons.
 */
package com.aa.swipe.network.legacy.profile

import java.io.Serializable
import com.squareup.moshi.Json
import connection.CommunicationType
import connection.ConnectionStatusType
import connection.MediaState
import connection.MediaType
import connection.SuperLikeBlockReason
import connection.UserLikeBlockReason

/**
 * The permission flags, the sent and received flags and both block reasons are var and can change
 * after parsing, while the rest are val. Those fields and the four remaining Booleans are
 * non-null, while the status, date, texts, media fields and isRff may be null.
 */
data class ConnectionsHistoryStatus(
    @Json(name = "userLikeSent") var userLikeSent: Boolean,
    @Json(name = "canSendUserLike") var canSendUserLike: Boolean,
    @Json(name = "canSendMessage") var canSendMessage: Boolean,
    @Json(name = "willAllowSendMessageAfterMutual") var willAllowSendMessageAfterMutual: Boolean,
    @Json(name = "messageSent") var messageSent: Boolean,
    @Json(name = "messageReceived") var messageReceived: Boolean,
    @Json(name = "connectionHistoryStatus") val connectionHistoryStatus: ConnectionStatusType?,
    @Json(name = "connectionDate") val connectionDate: String?,
    @Json(name = "connectionSummaryText") val connectionSummaryText: String?,
    @Json(name = "yourTurnText") val yourTurnText: String?,
    @Json(name = "messageText") val messageText: String?,
    @Json(name = "communicationType") val communicationType: CommunicationType?,
    @Json(name = "externalPhotoUrl") val externalPhotoUrl: String?,
    @Json(name = "isRff") val isRff: Boolean?,
    @Json(name = "superLikeReceived") val superLikeReceived: Boolean,
    @Json(name = "canSendSuperLike") var canSendSuperLike: Boolean,
    @Json(name = "cannotSendSuperLikeReason") var cannotSendSuperLikeReason: SuperLikeBlockReason,
    @Json(name = "cannotSendUserLikeReason") var cannotSendUserLikeReason: UserLikeBlockReason,
    @Json(name = "willCauseMutual") val willCauseMutual: Boolean,
    @Json(name = "isMutual") val isMutual: Boolean,
    @Json(name = "isFromTopSpot") val isFromTopSpot: Boolean,
    @Json(name = "mediaType") val mediaType: MediaType?,
    @Json(name = "mediaContent") val mediaContent: String?,
    @Json(name = "mediaState") val mediaState: MediaState?
) : Serializable
