package com.aa.swipe.network.legacy.profile

import json.JsonName
import connections.CannotSendMessageReason
import connections.CannotSendSuperLikeReason
import connections.CannotSendUserLikeReason
import connections.CommunicationType
import connections.ConnectionHistoryStatus

data class ProfilePresentationConnectionsHistoryStatus(
    @JsonName(name = "userLikeSent") val userLikeSent: Boolean,
    @JsonName(name = "canSendUserLike") val canSendUserLike: Boolean,
    @JsonName(name = "messageSent") val messageSent: Boolean,
    @JsonName(name = "messageReceived") val messageReceived: Boolean,
    @JsonName(name = "receivedMessageCount") val receivedMessageCount: Int?,
    @JsonName(name = "canSendMessage") val canSendMessage: Boolean,
    @JsonName(name = "willAllowSendMessageAfterMutual") val willAllowSendMessageAfterMutual: Boolean,
    @JsonName(name = "cannotSendMessageReason") val cannotSendMessageReason: CannotSendMessageReason?,
    @JsonName(name = "connectionHistoryStatus") val connectionHistoryStatus: ConnectionHistoryStatus?,
    @JsonName(name = "connectionDate") val connectionDate: String?,
    @JsonName(name = "lastInteractionDate") val lastInteractionDate: String?,
    @JsonName(name = "connectionSummaryText") val connectionSummaryText: String?,
    @JsonName(name = "yourTurnText") val yourTurnText: String?,
    @JsonName(name = "messageText") val messageText: String?,
    @JsonName(name = "communicationType") val communicationType: CommunicationType?,
    @JsonName(name = "externalPhotoUrl") val externalPhotoUrl: String?,
    @JsonName(name = "isRff") val isRff: Boolean,
    @JsonName(name = "isConversationDeleted") val isConversationDeleted: Boolean?,
    @JsonName(name = "superLikeReceived") val superLikeReceived: Boolean,
    @JsonName(name = "canSendSuperLike") val canSendSuperLike: Boolean,
    @JsonName(name = "cannotSendSuperLikeReason") val cannotSendSuperLikeReason: CannotSendSuperLikeReason?,
    @JsonName(name = "cannotSendUserLikeReason") val cannotSendUserLikeReason: CannotSendUserLikeReason?,
    @JsonName(name = "willCauseMutual") val willCauseMutual: Boolean?,
    @JsonName(name = "isMutual") val isMutual: Boolean?,
    @JsonName(name = "isFromTopSpot") val isFromTopSpot: Boolean
) {
}
