package com.aa.swipe.network.legacy.stories

import wx.JsonName

/**
 * The attributes list is non-null, but any entry may be null.
 */
data class StoryProfilePresentationInterestTile(
    @JsonName(name = "tileId")
    val tileId: String?,
    @JsonName(name = "hasUpgradedEnhancedInterests")
    val hasUpgradedEnhancedInterests: Boolean,
    @JsonName(name = "attributes")
    val attributes: List<StoryProfilePresentationAttribute?>
)
