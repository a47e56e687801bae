/*
 * Holds one user's profile summary as Moshi decodes it from JSON, with each property bound to a
 * JSON key spelled exactly like the property name. Nothing here parses or checks values: the
 * timestamps stay raw strings, and the online state comes both as an OnlineStatus and as a plain
 * string.
 */
package com.aa.swipe.network.domains.profile.model

import com.squareup.moshi.Json
import presence.OnlineStatus
import java.io.Serializable

/**
 * Only profileCreateDt is public, so other code sees the remaining properties only through the
 * generated equals, hashCode and toString. Java serialization also writes self, seek and
 * onlineStatus, so any non-null values there must be Serializable too.
 */
data class UserSummary(
    @Json(name = "userId") private val userId: String,
    @Json(name = "handle") private var handle: String,
    @Json(name = "headline") private val headline: String?,
    @Json(name = "isBirthday") private val isBirthday: Boolean,
    @Json(name = "primaryPhotoId") private var primaryPhotoId: String?,
    @Json(name = "photoCount") private val photoCount: Int,
    @Json(name = "primaryPhotoThumbnailUri") private val primaryPhotoThumbnailUri: String,
    @Json(name = "self") private val self: Self?,
    @Json(name = "seek") private val seek: Seek?,
    @Json(name = "isProfileHighlighted") private val isProfileHighlighted: Boolean,
    @Json(name = "profileCreateDt") val profileCreateDt: String,
    @Json(name = "profileUpdateDt") private val profileUpdateDt: String,
    @Json(name = "lastLoginDt") private val lastLoginDt: String?,
    @Json(name = "isOnline") private val isOnline: Boolean,
    @Json(name = "isAvailableForChat") private val isAvailableForChat: Boolean,
    @Json(name = "isUserProfileVisible") private val isUserProfileVisible: Boolean,
    @Json(name = "isMyProfileVisible") private val isMyProfileVisible: Boolean,
    @Json(name = "isNew") private val isNew: Boolean,
    @Json(name = "primaryPhotoUri") private var primaryPhotoUri: String?,
    @Json(name = "primaryPhotoUriType") private val primaryPhotoUriType: Int,
    @Json(name = "onlineStatus") private val onlineStatus: OnlineStatus?,
    @Json(name = "onlineStatusString") private val onlineStatusString: String
) : Serializable
