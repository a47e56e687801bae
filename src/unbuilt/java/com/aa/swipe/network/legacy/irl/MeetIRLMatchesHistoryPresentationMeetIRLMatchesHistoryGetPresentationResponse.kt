package com.aa.swipe.network.legacy.irl

import com.aa.swipe.network.domains.profile.model.Gender
import media.PhotoUriType
import json.JsonName

/**
 * pageIndex, pageSize, pageOffset and totalItems are non-null Ints, but maxResults is nullable, so
 * a missing cap must be handled. Both lists and every Boolean flag are non-nullable; userId,
 * handle, gender and the photo fields may be null.
 */
data class MeetIRLMatchesHistoryPresentationMeetIRLMatchesHistoryGetPresentationResponse(
    @JsonName(name = "userId") val userId: String?,
    @JsonName(name = "age") val age: Int,
    @JsonName(name = "handle") val handle: String?,
    @JsonName(name = "gender") val gender: Gender?,
    @JsonName(name = "isContactBlocked") val isContactBlocked: Boolean,
    @JsonName(name = "isProfileHidden") val isProfileHidden: Boolean,
    @JsonName(name = "canSendMessage") val canSendMessage: Boolean,
    @JsonName(name = "isMutual") val isMutual: Boolean,
    @JsonName(name = "isSoftInteractionsOnly") val isSoftInteractionsOnly: Boolean,
    @JsonName(name = "isSuperLikeReceived") val isSuperLikeReceived: Boolean,
    @JsonName(name = "primaryPhotoUri") val primaryPhotoUri: String?,
    @JsonName(name = "primaryPhotoUriType") val primaryPhotoUriType: PhotoUriType?,
    @JsonName(name = "conversationTips") val conversationTips: List<MeetIRLMatchesHistoryPresentationConversationTipsGetResponseItem>,
    @JsonName(name = "shouldShowSafetyCenterNudge") val shouldShowSafetyCenterNudge: Boolean,
    @JsonName(name = "shouldShowBackgroundCheckNotification") val shouldShowBackgroundCheckNotification: Boolean,
    @JsonName(name = "pageIndex") val pageIndex: Int,
    @JsonName(name = "pageSize") val pageSize: Int,
    @JsonName(name = "pageOffset") val pageOffset: Int,
    @JsonName(name = "maxResults") val maxResults: Int?,
    @JsonName(name = "totalItems") val totalItems: Int,
    @JsonName(name = "items") val items: List<MeetIRLMatchesHistoryPresentationMeetIRLMatchesHistoryGetResponseItem>
)
