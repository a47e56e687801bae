package com.aa.swipe.model

import com.aa.swipe.photo.picker.AlbumPickerAdapter
import com.squareup.moshi.Json

/** A photo album of the member's Facebook account (FacebookAlbums' "data" items). */
class FacebookAlbum(
    @Json(name = "id") val id: String? = null,
    @Json(name = "name") private val albumName: String? = null,
    @Json(name = "cover_url") val coverUrl: String? = null,
) : AlbumPickerAdapter.Album {
    override fun getImageLocation(): String? = coverUrl
    override fun getName(): String? = albumName
}
