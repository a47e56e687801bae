package com.aa.swipe.network.legacy.instagram

import com.squareup.moshi.Json
import media.MediaType

/**
 * One item of a user's Instagram media list.
 *
 * children holds the media items belonging to this item.
 */

data class InstagramUserMediaGetResponseItem constructor(
    @Json(name = "mediaId") private val mediaId: String?,
    @Json(name = "mediaUri") private val mediaUri: String?,
    @Json(name = "thumbnailUri") private val thumbnailUri: String?,
    @Json(name = "mediaType") private val mediaType: MediaType,
    @Json(name = "createDateTime") private val createDateTime: String?,
    @Json(name = "captionText") private val captionText: String?,
    @Json(name = "children") private val children: List<InstagramUserMediaChildResponse>,
)
