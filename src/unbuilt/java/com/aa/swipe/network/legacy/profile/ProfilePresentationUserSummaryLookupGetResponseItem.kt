/*
 * Describes one item of a user summary lookup response, with Moshi filling each property from the
 * JSON key given in its @Json name. Ids, text, URIs and the date fields are nullable strings. The
 * flags, the photo count, the nested self and seek objects, and the online status and photo URI
 * type values are declared non-null.
 */
package com.aa.swipe.network.legacy.profile

import com.aa.swipe.network.legacy.connections.OnlineStatusType
import com.squareup.moshi.Json
import zd.InteractionMediaType

/**
 * The four date fields stay raw strings, and no parsing into time values happens here. The nested
 * self and seek objects are decoded by their own types. Online state comes both as
 * onlineStatusString and as a typed onlineStatus, and both are kept.
 */
data class ProfilePresentationUserSummaryLookupGetResponseItem(
    @Json(name = "userId") val userId: String?,
    @Json(name = "handle") val handle: String?,
    @Json(name = "headline") val headline: String?,
    @Json(name = "isBirthday") val isBirthday: Boolean,
    @Json(name = "primaryPhotoId") val primaryPhotoId: String?,
    @Json(name = "photoCount") val photoCount: Int,
    @Json(name = "primaryPhotoThumbnailUri") val primaryPhotoThumbnailUri: String?,
    @Json(name = "self") val self: ProfilePresentationUserSummaryLookupSelfResponse,
    @Json(name = "seek") val seek: ProfilePresentationUserSummaryLookupSeekResponse,
    @Json(name = "isProfileHighlighted") val isProfileHighlighted: Boolean,
    @Json(name = "profileCreateDt") val profileCreateDt: String?,
    @Json(name = "profileUpdateDt") val profileUpdateDt: String?,
    @Json(name = "lastLoginDt") val lastLoginDt: String?,
    @Json(name = "lastOnlineDt") val lastOnlineDt: String?,
    @Json(name = "isOnline") val isOnline: Boolean,
    @Json(name = "isAvailableForChat") val isAvailableForChat: Boolean,
    @Json(name = "isUserProfileVisible") val isUserProfileVisible: Boolean,
    @Json(name = "isMyProfileVisible") val isMyProfileVisible: Boolean,
    @Json(name = "isNew") val isNew: Boolean,
    @Json(name = "onlineStatusString") val onlineStatusString: String?,
    @Json(name = "onlineStatus") val onlineStatus: OnlineStatusType,
    @Json(name = "primaryPhotoUri") val primaryPhotoUri: String?,
    @Json(name = "primaryPhotoUriType") val primaryPhotoUriType: InteractionMediaType,
)
