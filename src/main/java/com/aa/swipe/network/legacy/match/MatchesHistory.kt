/*
 * Models the match history for one other user as Moshi reads it. It carries profile and block
 * flags, video call permissions and limits, paging counts, a list of items and optional
 * conversation tips. MatchesHistoryResult wraps this type, and each tip is a
 * MatchesHistoryPresentationConversationTipsGetResponseItem.
 */
package com.aa.swipe.network.legacy.match

import java.io.Serializable
import com.squareup.moshi.Json

data class MatchesHistory(
    @Json(name = "canSendMessage") val canSendMessage: Boolean,
    @Json(name = "gender") val gender: Int,
    @Json(name = "handle") val handle: String,
    @Json(name = "isContactBlocked") val isContactBlocked: Boolean,
    @Json(name = "isMutual") val isMutual: Boolean,
    @Json(name = "isProfileHidden") val isProfileHidden: Boolean,
    @Json(name = "isSoftInteractionsOnly") val isSoftInteractionsOnly: Boolean,
    @Json(name = "isSuperLikeReceived") val isSuperLikeReceived: Boolean,
    @Json(name = "items") val items: List<Any>,
    @Json(name = "maxResults") val maxResults: Int,
    @Json(name = "pageIndex") val pageIndex: Int,
    @Json(name = "pageSize") val pageSize: Int,
    @Json(name = "primaryPhotoUri") val primaryPhotoUri: String,
    @Json(name = "primaryPhotoUriType") val primaryPhotoUriType: Int,
    @Json(name = "totalItems") val totalItems: Int,
    @Json(name = "userId") val userId: String,
    @Json(name = "canInitiateVideoCall") val canInitiateVideoCall: Boolean,
    @Json(name = "canOtherUserReceiveVideoCall") val canOtherUserReceiveVideoCall: Boolean,
    @Json(name = "shouldShowVideoCallTooltip") val shouldShowVideoCallTooltip: Boolean,
    @Json(name = "shouldShowSafetyCenterNudge") val shouldShowSafetyCenterNudge: Boolean,
    @Json(name = "shouldShowBackgroundCheckNotification") val shouldShowBackgroundCheckNotification: Boolean,
    @Json(name = "maxCallDurationInMinutes") val maxCallDurationInMinutes: Int,
    @Json(name = "isTimedVideoCall") val isTimedVideoCall: Boolean,
    @Json(name = "conversationTips") val tips: List<MatchesHistoryPresentationConversationTipsGetResponseItem>? = null,
) : Serializable
