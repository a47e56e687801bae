/*
 * Connection models one interaction entry that Moshi decodes from JSON, mapping each wire key to a
 * property; note that the key lastInteractionDt fills latestInteractionDate. Most properties
 * default to null, so absent keys leave them unset. Two derived values are excluded from JSON with
 * @Json(ignore = true): match, computed lazily on first access from the received flags, and
 * isInteractable, computed once at construction from userId.
 */
package com.aa.swipe.network.domains.interactions.model

import com.aa.swipe.model.Match
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import types.ConnectionType
import presence.OnlineStatus
import java.util.Date

/**
 * The generated adapter treats the non-null properties with no default (primaryPhotoUriType,
 * canSendMessage, canSendUserLike) as required, so decoding fails if the JSON lacks or nulls any
 * of them.
 */
@JsonClass(generateAdapter = true)
data class Connection(
    @Json(name = "userId") val userId: String? = null,
    @Json(name = "userIdHash") val userIdHash: String? = null,
    @Json(name = "handle") val handle: String? = null,
    @Json(name = "age") val age: Int? = null,
    @Json(name = "primaryPhotoUri") val primaryPhotoUri: String? = null,
    @Json(name = "primaryPhotoThumbnailUri") val primaryPhotoThumbnailUri: String? = null,
    @Json(name = "primaryPhotoUriType") val primaryPhotoUriType: Int,
    @Json(name = "isUnread") val isUnread: Boolean? = null,
    @Json(name = "isMatchHidden") val isMatchHidden: Boolean? = null,
    @Json(name = "isProfileHidden") val isProfileHidden: Boolean? = null,
    @Json(name = "isYourTurn") val isYourTurn: Boolean? = null,
    @Json(name = "isLikePlusReceived") val isLikePlusReceived: Boolean? = null,
    @Json(name = "isFromTopSpot") val isFromTopSpot: Boolean?,
    @Json(name = "isNoteReceived") val isNoteReceived: Boolean? = null,
    @Json(name = "onlineStatus") val onlineStatus: OnlineStatus? = null,
    @Json(name = "lastInteractionDt") val latestInteractionDate: Date?,
    @Json(name = "matchText") val matchText: String? = null,
    @Json(name = "matchTextType") val matchTextType: Int? = null,
    @Json(name = "receivedMessageCount") val receivedMessageCount: Int? = null,
    @Json(name = "canSendMessage") val canSendMessage: Boolean,
    @Json(name = "isMatchActive") val isMatchActive: Boolean? = null,
    @Json(name = "numDaysleftInActiveMatch") val numDaysleftInActiveMatch: Int? = null,
    @Json(name = "isUserLikeSent") val isUserLikeSent: Boolean? = null,
    @Json(name = "canSendUserLike") val canSendUserLike: Boolean,
    @Json(name = "cannotSendUserLikeReason") val cannotSendUserLikeReason: Int? = null,
    @Json(name = "isLikePlusSent") val isLikePlusSent: Boolean? = null,
    @Json(name = "canSendLikePlus") val canSendLikePlus: Boolean? = null,
    @Json(name = "isSelfieVerified") val isSelfieVerified: Boolean? = null,
    @Json(name = "cannotSendSuperLikeReason") val cannotSendSuperLikeReason: Int? = null,
    @Json(name = "mutualIntent") val mutualIntent: ConnectionType? = null,
    @Json(name = "interactionIntent") val interactionIntent: ConnectionType? = null,
    @Json(name = "trackingId") val trackingId: String? = null
) {
    // Note takes precedence over a received like-plus, which takes precedence over top spot.
    @Json(ignore = true)
    val match: Match by lazy {
        // The flags are Boolean?, so comparing with == true treats null like false; for example,
        // isNoteReceived null with isLikePlusReceived true gives SUPER, and all three null gives
        // DEFAULT.
        when {
            isNoteReceived == true -> Match.NOTE
            isLikePlusReceived == true -> Match.SUPER
            isFromTopSpot == true -> Match.BOOST
            else -> Match.DEFAULT
        }
    }

    // orEmpty turns a null userId into an empty string, and isNotBlank rejects empty or
    // whitespace-only ids, so a null, "" or "  " userId all give false.
    @Json(ignore = true)
    val isInteractable: Boolean = userId.orEmpty().isNotBlank()
}
