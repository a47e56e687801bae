package com.aa.swipe.network.legacy.irl

import com.aa.swipe.network.legacy.connections.OnlineStatusType

import model.PhotoUriType

import match.MatchTextType

import com.squareup.moshi.Json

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
    @Json(name = "userId")
    val userId: String?,

    @Json(name = "userIdHash")
    val userIdHash: String?,

    @Json(name = "handle")
    val handle: String?,

    @Json(name = "age")
    val age: Int,

    @Json(name = "primaryPhotoUri")
    val primaryPhotoUri: String?,

    @Json(name = "primaryPhotoUriType")
    val primaryPhotoUriType: PhotoUriType?,

    @Json(name = "isUnread")
    val isUnread: Boolean,

    @Json(name = "isMatchHidden")
    val isMatchHidden: Boolean,

    @Json(name = "isProfileHidden")
    val isProfileHidden: Boolean,

    @Json(name = "isYourTurn")
    val isYourTurn: Boolean,

    @Json(name = "onlineStatus")
    val onlineStatus: OnlineStatusType?,

    @Json(name = "lastInteractionDt")
    val lastInteractionDt: String?,

    @Json(name = "matchText")
    val matchText: String?,

    @Json(name = "matchTextType")
    val matchTextType: MatchTextType?,

    @Json(name = "receivedMessageCount")
    val receivedMessageCount: Int,

    @Json(name = "canSendMessage")
    val canSendMessage: Boolean,

    @Json(name = "trackingId")
    val trackingId: String,
)
