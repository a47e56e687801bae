package com.aa.swipe.network.legacy.profile

import java.io.Serializable
import json.JsonName
import connection.CommunicationType
import connection.ConnectionStatusType
import connection.MediaState
import connection.MediaType
import connection.SuperLikeBlockReason
import connection.UserLikeBlockReason

/**
 * The var flags can be updated in place after a local action, while the val fields keep the values
 * they were built with. The nullable fields may be absent. Java serialization writes every field,
 * so the enum-like types held here must also be Serializable, or writing throws
 * NotSerializableException.
 */
data class ConnectionsHistoryStatus(
    @JsonName(name = "userLikeSent") var userLikeSent: Boolean,
    @JsonName(name = "canSendUserLike") var canSendUserLike: Boolean,
    @JsonName(name = "canSendMessage") var canSendMessage: Boolean,
    @JsonName(name = "willAllowSendMessageAfterMutual") var willAllowSendMessageAfterMutual: Boolean,
    @JsonName(name = "messageSent") var messageSent: Boolean,
    @JsonName(name = "messageReceived") var messageReceived: Boolean,
    @JsonName(name = "connectionHistoryStatus") val connectionHistoryStatus: ConnectionStatusType?,
    @JsonName(name = "connectionDate") val connectionDate: String?,
    @JsonName(name = "connectionSummaryText") val connectionSummaryText: String?,
    @JsonName(name = "yourTurnText") val yourTurnText: String?,
    @JsonName(name = "messageText") val messageText: String?,
    @JsonName(name = "communicationType") val communicationType: CommunicationType?,
    @JsonName(name = "externalPhotoUrl") val externalPhotoUrl: String?,
    @JsonName(name = "isRff") val isRff: Boolean?,
    @JsonName(name = "superLikeReceived") val superLikeReceived: Boolean,
    @JsonName(name = "canSendSuperLike") var canSendSuperLike: Boolean,
    @JsonName(name = "cannotSendSuperLikeReason") var cannotSendSuperLikeReason: SuperLikeBlockReason,
    @JsonName(name = "cannotSendUserLikeReason") var cannotSendUserLikeReason: UserLikeBlockReason,
    @JsonName(name = "willCauseMutual") val willCauseMutual: Boolean,
    @JsonName(name = "isMutual") val isMutual: Boolean,
    @JsonName(name = "isFromTopSpot") val isFromTopSpot: Boolean,
    @JsonName(name = "mediaType") val mediaType: MediaType?,
    @JsonName(name = "mediaContent") val mediaContent: String?,
    @JsonName(name = "mediaState") val mediaState: MediaState?
) : Serializable
