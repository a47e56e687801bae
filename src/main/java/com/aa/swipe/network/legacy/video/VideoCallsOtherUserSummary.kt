/*
 * Moshi-mapped summary of another user, holding an id, a first name, and primary photo and
 * thumbnail URIs with a PhotoUriType.
 */
package com.aa.swipe.network.legacy.video

import com.aa.swipe.network.legacy.connections.PhotoUriType
import com.squareup.moshi.Json

/**
 * Every field is nullable, so a missing or null JSON key yields null instead of failing the parse.
 */
internal data class VideoCallsOtherUserSummary(
    @Json(name = "otherUserId")
    val otherUserId: String?,
    @Json(name = "otherUserPrimaryPhotoUriType")
    val otherUserPrimaryPhotoUriType: PhotoUriType?,
    @Json(name = "otherUserPrimaryPhotoUri")
    val otherUserPrimaryPhotoUri: String?,
    @Json(name = "otherUserPrimaryPhotoThumbnailUri")
    val otherUserPrimaryPhotoThumbnailUri: String?,
    @Json(name = "otherUserFirstName")
    val otherUserFirstName: String?
)
