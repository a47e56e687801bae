/*
 * Carries a trending topic tile: its id, an integer essays config id, and a list of essays that
 * may each be null.
 */
package com.aa.swipe.network.legacy.stories

import com.squareup.moshi.Json

data class StoryProfilePresentationTrendingTopicTile(
    @Json(name = "tileId")
    val tileId: String?,
    @Json(name = "selfEssaysConfigId")
    val selfEssaysConfigId: Int,
    @Json(name = "essays")
    val essays: List<StoryProfilePresentationEssay?>
)
