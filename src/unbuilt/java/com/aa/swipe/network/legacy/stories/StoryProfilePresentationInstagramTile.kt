package com.aa.swipe.network.legacy.stories

import json.JsonName

/**
 * tileId is nullable, while items is declared non-null but may be empty.
 */
data class StoryProfilePresentationInstagramTile(
    @JsonName(name = "tileId")
    val tileId: String?,
    @JsonName(name = "items")
    val items: List<StoryProfilePresentationInstagramUserMediaGetResponseItem>
) {
}
