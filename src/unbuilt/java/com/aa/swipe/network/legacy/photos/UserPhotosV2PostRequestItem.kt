package com.aa.swipe.network.legacy.photos

import json.JsonName
import photosource.PhotoImageSource

/**
 * The thumbnailCoordinates property is sent under the key thumbnailCropCoordinates. Only
 * photoImageSource may be null; all other fields are required.
 */
data class UserPhotosV2PostRequestItem(
    @JsonName(name = "isPrimary")
    val isPrimary: Boolean,
    @JsonName(name = "caption")
    val caption: String,
    @JsonName(name = "data")
    val data: String,
    @JsonName(name = "url")
    val url: String,
    @JsonName(name = "photoImageSource")
    val photoImageSource: PhotoImageSource?,
    @JsonName(name = "mainCropCoordinates")
    val mainCropCoordinates: UserPhotosV2PhotoCropCoordinates,
    @JsonName(name = "thumbnailCropCoordinates")
    val thumbnailCoordinates: UserPhotosV2PhotoCropCoordinates
)
