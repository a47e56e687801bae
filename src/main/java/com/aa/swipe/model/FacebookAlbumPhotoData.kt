package com.aa.swipe.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A Facebook album photo's image (its "data" object). */
@JsonClass(generateAdapter = true)
data class FacebookAlbumPhotoData(@Json(name = "url") val url: String?)
