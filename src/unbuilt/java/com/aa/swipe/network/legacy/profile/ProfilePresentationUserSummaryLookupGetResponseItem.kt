package com.aa.swipe.network.legacy.profile

import com.aa.swipe.network.legacy.connections.OnlineStatusType
import wx.JsonName
import zd.InteractionMediaType

data class ProfilePresentationUserSummaryLookupGetResponseItem(
    @JsonName(name = "userId") val userId: String?,
    @JsonName(name = "handle") val handle: String?,
    @JsonName(name = "headline") val headline: String?,
    @JsonName(name = "isBirthday") val isBirthday: Boolean,
    @JsonName(name = "primaryPhotoId") val primaryPhotoId: String?,
    @JsonName(name = "photoCount") val photoCount: Int,
    @JsonName(name = "primaryPhotoThumbnailUri") val primaryPhotoThumbnailUri: String?,
    @JsonName(name = "self") val self: ProfilePresentationUserSummaryLookupSelfResponse,
    @JsonName(name = "seek") val seek: ProfilePresentationUserSummaryLookupSeekResponse,
    @JsonName(name = "isProfileHighlighted") val isProfileHighlighted: Boolean,
    @JsonName(name = "profileCreateDt") val profileCreateDt: String?,
    @JsonName(name = "profileUpdateDt") val profileUpdateDt: String?,
    @JsonName(name = "lastLoginDt") val lastLoginDt: String?,
    @JsonName(name = "lastOnlineDt") val lastOnlineDt: String?,
    @JsonName(name = "isOnline") val isOnline: Boolean,
    @JsonName(name = "isAvailableForChat") val isAvailableForChat: Boolean,
    @JsonName(name = "isUserProfileVisible") val isUserProfileVisible: Boolean,
    @JsonName(name = "isMyProfileVisible") val isMyProfileVisible: Boolean,
    @JsonName(name = "isNew") val isNew: Boolean,
    @JsonName(name = "onlineStatusString") val onlineStatusString: String?,
    @JsonName(name = "onlineStatus") val onlineStatus: OnlineStatusType,
    @JsonName(name = "primaryPhotoUri") val primaryPhotoUri: String?,
    @JsonName(name = "primaryPhotoUriType") val primaryPhotoUriType: InteractionMediaType,
)
