package com.aa.swipe.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** One photo of a Facebook album. */
@JsonClass(generateAdapter = true)
data class FacebookAlbumPhoto(@Json(name = "data") val facebookAlbumPhotoData: FacebookAlbumPhotoData)
