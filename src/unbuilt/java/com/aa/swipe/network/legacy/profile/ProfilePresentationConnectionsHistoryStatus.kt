/*
 * Holds what Moshi reads from JSON about the connection history with a presented profile: likes,
 * super likes and messages sent or received, whether each can be sent and why not, mutual status,
 * dates and display texts. It has no behavior of its own; as a data class it compares by value and
 * can be copied with changes.
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json
import connections.CannotSendMessageReason
import connections.CannotSendSuperLikeReason
import connections.CannotSendUserLikeReason
import connections.CommunicationType
import connections.ConnectionHistoryStatus

data class ProfilePresentationConnectionsHistoryStatus(
    @Json(name = "userLikeSent") val userLikeSent: Boolean,
    @Json(name = "canSendUserLike") val canSendUserLike: Boolean,
    @Json(name = "messageSent") val messageSent: Boolean,
    @Json(name = "messageReceived") val messageReceived: Boolean,
    @Json(name = "receivedMessageCount") val receivedMessageCount: Int?,
    @Json(name = "canSendMessage") val canSendMessage: Boolean,
    @Json(name = "willAllowSendMessageAfterMutual") val willAllowSendMessageAfterMutual: Boolean,
    @Json(name = "cannotSendMessageReason") val cannotSendMessageReason: CannotSendMessageReason?,
    @Json(name = "connectionHistoryStatus") val connectionHistoryStatus: ConnectionHistoryStatus?,
    @Json(name = "connectionDate") val connectionDate: String?,
    @Json(name = "lastInteractionDate") val lastInteractionDate: String?,
    @Json(name = "connectionSummaryText") val connectionSummaryText: String?,
    @Json(name = "yourTurnText") val yourTurnText: String?,
    @Json(name = "messageText") val messageText: String?,
    @Json(name = "communicationType") val communicationType: CommunicationType?,
    @Json(name = "externalPhotoUrl") val externalPhotoUrl: String?,
    @Json(name = "isRff") val isRff: Boolean,
    @Json(name = "isConversationDeleted") val isConversationDeleted: Boolean?,
    @Json(name = "superLikeReceived") val superLikeReceived: Boolean,
    @Json(name = "canSendSuperLike") val canSendSuperLike: Boolean,
    @Json(name = "cannotSendSuperLikeReason") val cannotSendSuperLikeReason: CannotSendSuperLikeReason?,
    @Json(name = "cannotSendUserLikeReason") val cannotSendUserLikeReason: CannotSendUserLikeReason?,
    @Json(name = "willCauseMutual") val willCauseMutual: Boolean?,
    @Json(name = "isMutual") val isMutual: Boolean?,
    @Json(name = "isFromTopSpot") val isFromTopSpot: Boolean
) {
}
