/*
 * Carries one user's profile summary decoded by Moshi, with each property bound to the JSON key in
 * its @Json annotation. Dates are kept as raw strings. Handle, primaryPhotoId and primaryPhotoUri
 * are var, so callers can change them after decoding.
 */
package com.aa.swipe.network.legacy.profile

import presence.OnlineStatus
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Java serialization of an instance also needs the self, seek and onlineStatus values to be
 * serializable at runtime. Nullable properties such as headline and lastLoginDt may be absent, but
 * non-null ones without defaults must be present for decoding to succeed.
 */
data class UserSummary(
    @Json(name = "userId")
    val userId: String,
    @Json(name = "handle")
    var handle: String,
    @Json(name = "headline")
    val headline: String?,
    @Json(name = "isBirthday")
    val isBirthday: Boolean,
    @Json(name = "primaryPhotoId")
    var primaryPhotoId: String?,
    @Json(name = "photoCount")
    val photoCount: Int,
    @Json(name = "primaryPhotoThumbnailUri")
    val primaryPhotoThumbnailUri: String,
    @Json(name = "self")
    val self: ProfilePresentationUserSummaryLookupSelfResponse?,
    @Json(name = "seek")
    val seek: ProfilePresentationUserSummaryLookupSeekResponse?,
    @Json(name = "isProfileHighlighted")
    val isProfileHighlighted: Boolean,
    @Json(name = "profileCreateDt")
    val profileCreateDt: String,
    @Json(name = "profileUpdateDt")
    val profileUpdateDt: String,
    @Json(name = "lastLoginDt")
    val lastLoginDt: String?,
    @Json(name = "isOnline")
    val isOnline: Boolean,
    @Json(name = "isAvailableForChat")
    val isAvailableForChat: Boolean,
    @Json(name = "isUserProfileVisible")
    val isUserProfileVisible: Boolean,
    @Json(name = "isMyProfileVisible")
    val isMyProfileVisible: Boolean,
    @Json(name = "isNew")
    val isNew: Boolean,
    @Json(name = "primaryPhotoUri")
    var primaryPhotoUri: String?,
    @Json(name = "primaryPhotoUriType")
    val primaryPhotoUriType: Int,
    @Json(name = "onlineStatus")
    val onlineStatus: OnlineStatus?,
    @Json(name = "onlineStatusString")
    val onlineStatusString: String
) : Serializable
