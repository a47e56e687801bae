package com.aa.swipe.network.legacy.matches

import com.aa.swipe.network.legacy.connections.OnlineStatusType
import model.MatchTextType
import model.PhotoUriType
import wx.g_2

/**
 * One entry in the matches list. Counts and most flags are non-null, while isMatchActive,
 * numDaysLeftInActiveMatch, canSendUserLike, isUserLikeSent and every string, enum and location
 * are nullable, so callers must handle null for those. As a data class, equality and hashCode
 * cover every field, so two entries differing only in an unread flag or a count are unequal.
 */
data class MatchesPresentationMatchesGetResponseItem(
    @g_2(name = "userId")
    val userId: String?,

    @g_2(name = "userIdHash")
    val userIdHash: String?,

    @g_2(name = "handle")
    val handle: String?,

    @g_2(name = "age")
    val age: Int,

    @g_2(name = "primaryPhotoUri")
    val primaryPhotoUri: String?,

    @g_2(name = "primaryPhotoThumbnailUri")
    val primaryPhotoThumbnailUri: String?,

    @g_2(name = "primaryPhotoUriType")
    val primaryPhotoUriType: PhotoUriType?,

    @g_2(name = "isUnread")
    val isUnread: Boolean,

    @g_2(name = "isMatchHidden")
    val isMatchHidden: Boolean,

    @g_2(name = "isProfileHidden")
    val isProfileHidden: Boolean,

    @g_2(name = "isYourTurn")
    val isYourTurn: Boolean,

    @g_2(name = "isSuperLikeReceived")
    val isSuperLikeReceived: Boolean,

    @g_2(name = "isFromTopSpot")
    val isFromTopSpot: Boolean,

    @g_2(name = "onlineStatus")
    val onlineStatus: OnlineStatusType?,

    @g_2(name = "onlineStatusString")
    val onlineStatusString: String?,

    @g_2(name = "lastInteractionDt")
    val lastInteractionDt: String?,

    @g_2(name = "matchText")
    val matchText: String?,

    @g_2(name = "matchTextType")
    val matchTextType: MatchTextType?,

    @g_2(name = "receivedMessageCount")
    val receivedMessageCount: Int,

    @g_2(name = "location")
    val location: MatchesPresentationMatchLocation?,

    @g_2(name = "canSendMessage")
    val canSendMessage: Boolean,

    @g_2(name = "isMatchActive")
    val isMatchActive: Boolean?,

    @g_2(name = "numDaysLeftInActiveMatch")
    val numDaysLeftInActiveMatch: Int?,

    @g_2(name = "matchSecondaryText")
    val matchSecondaryText: String?,

    @g_2(name = "canSendUserLike")
    val canSendUserLike: Boolean?,

    @g_2(name = "isUserLikeSent")
    val isUserLikeSent: Boolean?
)
