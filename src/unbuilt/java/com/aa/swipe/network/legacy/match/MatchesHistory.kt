package com.aa.swipe.network.legacy.match

import java.io.Serializable
import json.JsonName

/**
 * Serializable, so every property must serialize as well; items is List<Any>, so each element must
 * be serializable at runtime.
 */
data class MatchesHistory(
    @JsonName(name = "canSendMessage") val canSendMessage: Boolean,
    @JsonName(name = "gender") val gender: Int,
    @JsonName(name = "handle") val handle: String,
    @JsonName(name = "isContactBlocked") val isContactBlocked: Boolean,
    @JsonName(name = "isMutual") val isMutual: Boolean,
    @JsonName(name = "isProfileHidden") val isProfileHidden: Boolean,
    @JsonName(name = "isSoftInteractionsOnly") val isSoftInteractionsOnly: Boolean,
    @JsonName(name = "isSuperLikeReceived") val isSuperLikeReceived: Boolean,
    @JsonName(name = "items") val items: List<Any>,
    @JsonName(name = "maxResults") val maxResults: Int,
    @JsonName(name = "pageIndex") val pageIndex: Int,
    @JsonName(name = "pageSize") val pageSize: Int,
    @JsonName(name = "primaryPhotoUri") val primaryPhotoUri: String,
    @JsonName(name = "primaryPhotoUriType") val primaryPhotoUriType: Int,
    @JsonName(name = "totalItems") val totalItems: Int,
    @JsonName(name = "userId") val userId: String,
    @JsonName(name = "canInitiateVideoCall") val canInitiateVideoCall: Boolean,
    @JsonName(name = "canOtherUserReceiveVideoCall") val canOtherUserReceiveVideoCall: Boolean,
    @JsonName(name = "shouldShowVideoCallTooltip") val shouldShowVideoCallTooltip: Boolean,
    @JsonName(name = "shouldShowSafetyCenterNudge") val shouldShowSafetyCenterNudge: Boolean,
    @JsonName(name = "shouldShowBackgroundCheckNotification") val shouldShowBackgroundCheckNotification: Boolean,
    @JsonName(name = "maxCallDurationInMinutes") val maxCallDurationInMinutes: Int,
    @JsonName(name = "isTimedVideoCall") val isTimedVideoCall: Boolean,
    @JsonName(name = "conversationTips") val tips: List<MatchesHistoryPresentationConversationTipsGetResponseItem>? = null,
) : Serializable
