/*
 * Moshi maps one history page from JSON: facts about one user (id, age, handle, gender, primary
 * photo), flags that gate messaging and notices, conversation tips, and the paged list of items.
 * Of the paging fields pageIndex, pageSize, pageOffset and totalItems, maxResults alone may be
 * null.
 */
package com.aa.swipe.network.legacy.irl

import com.aa.swipe.network.domains.profile.model.Gender
import media.PhotoUriType
import com.squareup.moshi.Json

/**
 * Only the String, Gender and PhotoUriType properties and maxResults are nullable; the Boolean
 * flags, other Ints and both lists are declared non-null with no defaults.
 */
data class MeetIRLMatchesHistoryPresentationMeetIRLMatchesHistoryGetPresentationResponse(
    @Json(name = "userId") val userId: String?,
    @Json(name = "age") val age: Int,
    @Json(name = "handle") val handle: String?,
    @Json(name = "gender") val gender: Gender?,
    @Json(name = "isContactBlocked") val isContactBlocked: Boolean,
    @Json(name = "isProfileHidden") val isProfileHidden: Boolean,
    @Json(name = "canSendMessage") val canSendMessage: Boolean,
    @Json(name = "isMutual") val isMutual: Boolean,
    @Json(name = "isSoftInteractionsOnly") val isSoftInteractionsOnly: Boolean,
    @Json(name = "isSuperLikeReceived") val isSuperLikeReceived: Boolean,
    @Json(name = "primaryPhotoUri") val primaryPhotoUri: String?,
    @Json(name = "primaryPhotoUriType") val primaryPhotoUriType: PhotoUriType?,
    @Json(name = "conversationTips") val conversationTips: List<MeetIRLMatchesHistoryPresentationConversationTipsGetResponseItem>,
    @Json(name = "shouldShowSafetyCenterNudge") val shouldShowSafetyCenterNudge: Boolean,
    @Json(name = "shouldShowBackgroundCheckNotification") val shouldShowBackgroundCheckNotification: Boolean,
    @Json(name = "pageIndex") val pageIndex: Int,
    @Json(name = "pageSize") val pageSize: Int,
    @Json(name = "pageOffset") val pageOffset: Int,
    @Json(name = "maxResults") val maxResults: Int?,
    @Json(name = "totalItems") val totalItems: Int,
    @Json(name = "items") val items: List<MeetIRLMatchesHistoryPresentationMeetIRLMatchesHistoryGetResponseItem>
)
