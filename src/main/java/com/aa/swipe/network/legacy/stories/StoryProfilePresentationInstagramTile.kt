/*
 * Groups Instagram media items under one tile; tileId may be null, items may not.
 */
package com.aa.swipe.network.legacy.stories

import com.squareup.moshi.Json

data class StoryProfilePresentationInstagramTile(
    @Json(name = "tileId")
    val tileId: String?,
    @Json(name = "items")
    val items: List<StoryProfilePresentationInstagramUserMediaGetResponseItem>
) {
}
