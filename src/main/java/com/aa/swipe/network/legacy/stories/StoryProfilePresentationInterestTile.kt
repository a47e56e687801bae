/*
 * Carries an interest tile from a stories response: its id, an upgrade flag, and attribute entries
 * that may each be null.
 */
package com.aa.swipe.network.legacy.stories

import com.squareup.moshi.Json

data class StoryProfilePresentationInterestTile(
    @Json(name = "tileId")
    val tileId: String?,
    @Json(name = "hasUpgradedEnhancedInterests")
    val hasUpgradedEnhancedInterests: Boolean,
    @Json(name = "attributes")
    val attributes: List<StoryProfilePresentationAttribute?>
)
