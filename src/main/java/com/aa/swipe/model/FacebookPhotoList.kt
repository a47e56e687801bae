package com.aa.swipe.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The "data" key is required and must be non-null, unlike the optional "images" in
 * FacebookPhotoSizes.
 */
@JsonClass(generateAdapter = true)
class FacebookPhotoList(@Json(name = "data") val photoList: List<FacebookPhoto>)
