/*
 * Holds one connection record decoded from JSON by Moshi, with each property bound to the JSON key
 * in its @Json annotation, which here matches the property name. Profile fields, photo details,
 * activity dates, online status, the latest interaction and a list of interactions sit beside the
 * message and like flags. Date fields stay as raw strings, so any parsing happens wherever the
 * record is read. Each can-send flag, for messages and for user likes, is paired with a nullable
 * reason field of its own enum type.
 */
package com.aa.swipe.network.legacy.connections

import androidx.annotation.Keep
import com.aa.swipe.network.domains.profile.model.Gender
import com.squareup.moshi.Json

@Keep
data class ConnectionsPresentationV3GetResponseItem(
    @Json(name = "userId")
    val userId: String?,
    @Json(name = "handle")
    val handle: String?,
    @Json(name = "age")
    val age: Int,
    @Json(name = "gender")
    val gender: Gender?,
    @Json(name = "primaryPhotoUri")
    val primaryPhotoUri: String?,
    @Json(name = "primaryPhotoUriType")
    val primaryPhotoUriType: PhotoUriType,
    @Json(name = "photoCount")
    val photoCount: Int,
    @Json(name = "primaryPhotoId")
    val primaryPhotoId: String?,
    @Json(name = "location")
    val location: String?,
    @Json(name = "isAvailableForChat")
    val isAvailableForChat: Boolean,
    @Json(name = "isProfileHighlighted")
    val isProfileHighlighted: Boolean,
    @Json(name = "lastActiveDate")
    val lastActiveDate: String?,
    @Json(name = "profileCreateDate")
    val profileCreateDate: String?,
    @Json(name = "isNew")
    val isNew: Boolean,
    @Json(name = "isOnline")
    val isOnline: Boolean,
    @Json(name = "onlineStatus")
    val onlineStatus: OnlineStatusType,
    @Json(name = "onlineStatusString")
    val onlineStatusString: String?,
    @Json(name = "latestInteractionType")
    val latestInteractionType: ConnectionsPresentationV3ConnectionsV3InteractionEventType?,
    @Json(name = "latestInteractionDate")
    val latestInteractionDate: String?,
    @Json(name = "rank")
    val rank: Int,
    @Json(name = "isUserProfileVisible")
    val isUserProfileVisible: Boolean,
    @Json(name = "isNewConnection")
    val isNewConnection: Boolean,
    @Json(name = "interactions")
    val interactions: List<ConnectionsPresentationV3ConnectionsV3GetResponseInteraction>,
    @Json(name = "commonInterests")
    val commonInterests: List<Int>,
    @Json(name = "isFromTopSpot")
    val isFromTopSpot: Boolean?,
    @Json(name = "messageSent")
    val messageSent: Boolean,
    @Json(name = "messageReceived")
    val messageReceived: Boolean,
    @Json(name = "canSendMessage")
    val canSendMessage: Boolean,
    @Json(name = "willAllowSendMessageAfterMutual")
    val willAllowSendMessageAfterMutual: Boolean,
    @Json(name = "cannotSendMessageReason")
    val cannotSendMessageReason: ConnectionsPresentationV3CannotSendMessageReason?,
    @Json(name = "yesRatingReceived")
    val yesRatingReceived: Boolean,
    @Json(name = "isMutual")
    val isMutual: Boolean?,
    @Json(name = "userLikeSent")
    val userLikeSent: Boolean,
    @Json(name = "superLikeReceived")
    val superLikeReceived: Boolean,
    @Json(name = "canSendUserLike")
    val canSendUserLike: Boolean,
    @Json(name = "cannotSendUserLikeReason")
    val cannotSendUserLikeReason: ConnectionsPresentationV3CannotSendUserLikeReason?
)
