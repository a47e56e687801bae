package com.aa.swipe.network.legacy.instagram

import json.JsonName
import media.MediaType

/**
 * One item of a user's Instagram media list.
 *
 * children holds the media items belonging to this item.
 */

data class InstagramUserMediaGetResponseItem constructor(
    @JsonName(name = "mediaId") private val mediaId: String?,
    @JsonName(name = "mediaUri") private val mediaUri: String?,
    @JsonName(name = "thumbnailUri") private val thumbnailUri: String?,
    @JsonName(name = "mediaType") private val mediaType: MediaType,
    @JsonName(name = "createDateTime") private val createDateTime: String?,
    @JsonName(name = "captionText") private val captionText: String?,
    @JsonName(name = "children") private val children: List<InstagramUserMediaChildResponse>,
)
