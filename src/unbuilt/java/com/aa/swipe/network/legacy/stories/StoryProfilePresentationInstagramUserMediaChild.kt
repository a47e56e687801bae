package com.aa.swipe.network.legacy.stories

import json.JsonName

/**
 * Every field except mediaType is nullable; mediaType is a raw Int code.
 */
data class StoryProfilePresentationInstagramUserMediaChild(
    @JsonName(name = "mediaId")
    val mediaId: String?,
    @JsonName(name = "mediaUri")
    val mediaUri: String?,
    @JsonName(name = "thumbnailUri")
    val thumbnailUri: String?,
    @JsonName(name = "mediaType")
    val mediaType: Int
) {
}
