package com.aa.swipe.network.legacy.irl

import com.aa.swipe.network.domains.profile.model.Gender
import ud.PhotoUriType
import wx.JsonName

/**
 * Profile fields sit beside paging fields and the items list in one object. Of the paging values
 * only maxResults is nullable, while pageIndex, pageOffset, pageSize and totalItems are plain
 * Ints. items is a non-nullable list, so a page with no entries is an empty list rather than null.
 */
public data class MeetIRLMatchesHistoryGetResponse(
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
    @JsonName(name = "exchangeCount") val exchangeCount: Int,
    @JsonName(name = "trackingId") val trackingId: String?,
    @JsonName(name = "maxResults") val maxResults: Int?,
    @JsonName(name = "pageIndex") val pageIndex: Int,
    @JsonName(name = "pageOffset") val pageOffset: Int,
    @JsonName(name = "pageSize") val pageSize: Int,
    @JsonName(name = "totalItems") val totalItems: Int,
    @JsonName(name = "shouldShowSafetyCenterNudge") val shouldShowSafetyCenterNudge: Boolean,
    @JsonName(name = "shouldShowBackgroundCheckNotification") val shouldShowBackgroundCheckNotification: Boolean,
    @JsonName(name = "items") val items: List<MeetIRLMatchesHistoryGetResponseItem>,
)
