package com.aa.swipe.network.domains.profile.model

import bi.g_2
import c7.OnlineStatus
import java.io.Serializable

/**
 * Java serialization writes every property, so Self, Seek and OnlineStatus must also be
 * Serializable or writing fails with NotSerializableException. handle, primaryPhotoId and
 * primaryPhotoUri are var and feed the generated equals and hashCode, so changing one on an
 * instance held as a hash key loses it.
 */
data class UserSummary(
    @g_2(name = "userId") private val userId: String,
    @g_2(name = "handle") private var handle: String,
    @g_2(name = "headline") private val headline: String?,
    @g_2(name = "isBirthday") private val isBirthday: Boolean,
    @g_2(name = "primaryPhotoId") private var primaryPhotoId: String?,
    @g_2(name = "photoCount") private val photoCount: Int,
    @g_2(name = "primaryPhotoThumbnailUri") private val primaryPhotoThumbnailUri: String,
    @g_2(name = "self") private val self: Self?,
    @g_2(name = "seek") private val seek: Seek?,
    @g_2(name = "isProfileHighlighted") private val isProfileHighlighted: Boolean,
    @g_2(name = "profileCreateDt") val profileCreateDt: String,
    @g_2(name = "profileUpdateDt") private val profileUpdateDt: String,
    @g_2(name = "lastLoginDt") private val lastLoginDt: String?,
    @g_2(name = "isOnline") private val isOnline: Boolean,
    @g_2(name = "isAvailableForChat") private val isAvailableForChat: Boolean,
    @g_2(name = "isUserProfileVisible") private val isUserProfileVisible: Boolean,
    @g_2(name = "isMyProfileVisible") private val isMyProfileVisible: Boolean,
    @g_2(name = "isNew") private val isNew: Boolean,
    @g_2(name = "primaryPhotoUri") private var primaryPhotoUri: String?,
    @g_2(name = "primaryPhotoUriType") private val primaryPhotoUriType: Int,
    @g_2(name = "onlineStatus") private val onlineStatus: OnlineStatus?,
    @g_2(name = "onlineStatusString") private val onlineStatusString: String
) : Serializable
