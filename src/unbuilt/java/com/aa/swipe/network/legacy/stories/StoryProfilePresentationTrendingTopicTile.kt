package com.aa.swipe.network.legacy.stories

import wx.JsonName

/**
 * essays is a non-null list whose entries may individually be null.
 */
data class StoryProfilePresentationTrendingTopicTile(
    @JsonName(name = "tileId")
    val tileId: String?,
    @JsonName(name = "selfEssaysConfigId")
    val selfEssaysConfigId: Int,
    @JsonName(name = "essays")
    val essays: List<StoryProfilePresentationEssay?>
)
