/*
 * One photo entry for an upload POST: image data and URL, caption, primary flag, optional source,
 * and separate main and thumbnail crops.
 */
package com.aa.swipe.network.legacy.photos

import com.squareup.moshi.Json
import photosource.PhotoImageSource

/**
 * The Kotlin property thumbnailCoordinates is written under the JSON key thumbnailCropCoordinates.
 */
data class UserPhotosV2PostRequestItem(
    @Json(name = "isPrimary")
    val isPrimary: Boolean,
    @Json(name = "caption")
    val caption: String,
    @Json(name = "data")
    val data: String,
    @Json(name = "url")
    val url: String,
    @Json(name = "photoImageSource")
    val photoImageSource: PhotoImageSource?,
    @Json(name = "mainCropCoordinates")
    val mainCropCoordinates: UserPhotosV2PhotoCropCoordinates,
    @Json(name = "thumbnailCropCoordinates")
    val thumbnailCoordinates: UserPhotosV2PhotoCropCoordinates
)
