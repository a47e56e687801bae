/*
 * Pairs a tile id with an integer tile type code read from JSON.
 */
package com.aa.swipe.network.legacy.stories

import com.squareup.moshi.Json

data class StoryProfilePresentationTile(
    @Json(name = "tileId")
    val tileId: String?,
    @Json(name = "tileType")
    val tileType: Int
)
