/*
 * Holds the album list read from a JSON object's "data" array.
 */
package com.aa.swipe.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FacebookAlbums(@Json(name = "data") var albumList: List<FacebookAlbum>)
