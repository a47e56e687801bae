package com.aa.swipe.network.legacy.irl

import com.aa.swipe.network.legacy.connections.OnlineStatusType

import model.PhotoUriType

import match.MatchTextType

import wx.g_2

/**
 * Represents an item for the GET response of the matches presentation.
 * This class contains information about a user presented in the IRL match view.
 *
 * @property userId The ID of the user.
 * @property userIdHash The hash of the user ID.
 * @property handle The user's handle.
 * @property age The user's age.
 * @property primaryPhotoUri The URI of the user's primary photo.
 * @property primaryPhotoUriType The type of URI for the primary photo.
 * @property isUnread Signifies if the item is unread.
 * @property isMatchHidden Signifies if the match is hidden.
 * @property isProfileHidden Signifies if the profile is hidden.
 * @property isYourTurn Signifies if it's the user's turn to make a move.
 * @property onlineStatus The online status of the user.
 * @property lastInteractionDt The date-time of the last interaction.
 * @property matchText The text that represents the match status.
 * @property matchTextType The type of match text.
 * @property receivedMessageCount The number of messages received.
 * @property canSendMessage Signifies if the user can send a message.
 * @property trackingId The tracking ID.
 */
data class MeetIRLMatchesPresentationGetResponseItem(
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

    @g_2(name = "onlineStatus")
    val onlineStatus: OnlineStatusType?,

    @g_2(name = "lastInteractionDt")
    val lastInteractionDt: String?,

    @g_2(name = "matchText")
    val matchText: String?,

    @g_2(name = "matchTextType")
    val matchTextType: MatchTextType?,

    @g_2(name = "receivedMessageCount")
    val receivedMessageCount: Int,

    @g_2(name = "canSendMessage")
    val canSendMessage: Boolean,

    @g_2(name = "trackingId")
    val trackingId: String,
)
