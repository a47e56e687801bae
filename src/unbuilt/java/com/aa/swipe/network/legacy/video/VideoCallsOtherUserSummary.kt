package com.aa.swipe.network.legacy.video

import videocall.PhotoUriType
import json.JsonName

/**
 * Every field is nullable, so callers must handle a summary with no id, name or photo URIs.
 */
internal data class VideoCallsOtherUserSummary(
    @JsonName(name = "otherUserId")
    val otherUserId: String?,
    @JsonName(name = "otherUserPrimaryPhotoUriType")
    val otherUserPrimaryPhotoUriType: PhotoUriType?,
    @JsonName(name = "otherUserPrimaryPhotoUri")
    val otherUserPrimaryPhotoUri: String?,
    @JsonName(name = "otherUserPrimaryPhotoThumbnailUri")
    val otherUserPrimaryPhotoThumbnailUri: String?,
    @JsonName(name = "otherUserFirstName")
    val otherUserFirstName: String?
)
