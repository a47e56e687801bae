/*
 * Describes one entry of a matches list as decoded by Moshi, with each property bound to the JSON
 * key named in its @Json annotation. The entry combines identity fields, photo URIs, online
 * status, match text and location with flags for read state, turn-taking, messaging and likes. The
 * Int and Boolean properties declared without a question mark need a non-null JSON value, while
 * the nullable ones accept null.
 */
package com.aa.swipe.network.legacy.matches

import com.aa.swipe.network.legacy.connections.OnlineStatusType
import model.MatchTextType
import model.PhotoUriType
import com.squareup.moshi.Json

/**
 * isMatchActive, canSendUserLike and isUserLikeSent are Boolean? rather than Boolean, so code
 * reading them has to handle null as well as true and false; numDaysLeftInActiveMatch is likewise
 * an Int? that may be null.
 */
data class MatchesPresentationMatchesGetResponseItem(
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

    @Json(name = "primaryPhotoThumbnailUri")
    val primaryPhotoThumbnailUri: String?,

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

    @Json(name = "isSuperLikeReceived")
    val isSuperLikeReceived: Boolean,

    @Json(name = "isFromTopSpot")
    val isFromTopSpot: Boolean,

    @Json(name = "onlineStatus")
    val onlineStatus: OnlineStatusType?,

    @Json(name = "onlineStatusString")
    val onlineStatusString: String?,

    @Json(name = "lastInteractionDt")
    val lastInteractionDt: String?,

    @Json(name = "matchText")
    val matchText: String?,

    @Json(name = "matchTextType")
    val matchTextType: MatchTextType?,

    @Json(name = "receivedMessageCount")
    val receivedMessageCount: Int,

    @Json(name = "location")
    val location: MatchesPresentationMatchLocation?,

    @Json(name = "canSendMessage")
    val canSendMessage: Boolean,

    @Json(name = "isMatchActive")
    val isMatchActive: Boolean?,

    @Json(name = "numDaysLeftInActiveMatch")
    val numDaysLeftInActiveMatch: Int?,

    @Json(name = "matchSecondaryText")
    val matchSecondaryText: String?,

    @Json(name = "canSendUserLike")
    val canSendUserLike: Boolean?,

    @Json(name = "isUserLikeSent")
    val isUserLikeSent: Boolean?
)
