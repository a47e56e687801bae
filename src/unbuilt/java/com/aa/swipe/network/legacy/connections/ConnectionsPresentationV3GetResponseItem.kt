package com.aa.swipe.network.legacy.connections

import androidx.annotation.Keep
import com.aa.swipe.network.domains.profile.model.Gender
import wx.JsonName

@Keep
data class ConnectionsPresentationV3GetResponseItem(
    @JsonName(name = "userId")
    val userId: String?,
    @JsonName(name = "handle")
    val handle: String?,
    @JsonName(name = "age")
    val age: Int,
    @JsonName(name = "gender")
    val gender: Gender?,
    @JsonName(name = "primaryPhotoUri")
    val primaryPhotoUri: String?,
    @JsonName(name = "primaryPhotoUriType")
    val primaryPhotoUriType: PhotoUriType,
    @JsonName(name = "photoCount")
    val photoCount: Int,
    @JsonName(name = "primaryPhotoId")
    val primaryPhotoId: String?,
    @JsonName(name = "location")
    val location: String?,
    @JsonName(name = "isAvailableForChat")
    val isAvailableForChat: Boolean,
    @JsonName(name = "isProfileHighlighted")
    val isProfileHighlighted: Boolean,
    @JsonName(name = "lastActiveDate")
    val lastActiveDate: String?,
    @JsonName(name = "profileCreateDate")
    val profileCreateDate: String?,
    @JsonName(name = "isNew")
    val isNew: Boolean,
    @JsonName(name = "isOnline")
    val isOnline: Boolean,
    @JsonName(name = "onlineStatus")
    val onlineStatus: OnlineStatusType,
    @JsonName(name = "onlineStatusString")
    val onlineStatusString: String?,
    @JsonName(name = "latestInteractionType")
    val latestInteractionType: ConnectionsPresentationV3ConnectionsV3InteractionEventType?,
    @JsonName(name = "latestInteractionDate")
    val latestInteractionDate: String?,
    @JsonName(name = "rank")
    val rank: Int,
    @JsonName(name = "isUserProfileVisible")
    val isUserProfileVisible: Boolean,
    @JsonName(name = "isNewConnection")
    val isNewConnection: Boolean,
    @JsonName(name = "interactions")
    val interactions: List<ConnectionsPresentationV3ConnectionsV3GetResponseInteraction>,
    @JsonName(name = "commonInterests")
    val commonInterests: List<Int>,
    @JsonName(name = "isFromTopSpot")
    val isFromTopSpot: Boolean?,
    @JsonName(name = "messageSent")
    val messageSent: Boolean,
    @JsonName(name = "messageReceived")
    val messageReceived: Boolean,
    @JsonName(name = "canSendMessage")
    val canSendMessage: Boolean,
    @JsonName(name = "willAllowSendMessageAfterMutual")
    val willAllowSendMessageAfterMutual: Boolean,
    @JsonName(name = "cannotSendMessageReason")
    val cannotSendMessageReason: ConnectionsPresentationV3CannotSendMessageReason?,
    @JsonName(name = "yesRatingReceived")
    val yesRatingReceived: Boolean,
    @JsonName(name = "isMutual")
    val isMutual: Boolean?,
    @JsonName(name = "userLikeSent")
    val userLikeSent: Boolean,
    @JsonName(name = "superLikeReceived")
    val superLikeReceived: Boolean,
    @JsonName(name = "canSendUserLike")
    val canSendUserLike: Boolean,
    @JsonName(name = "cannotSendUserLikeReason")
    val cannotSendUserLikeReason: ConnectionsPresentationV3CannotSendUserLikeReason?
)
