package com.aa.swipe.network.legacy.stories

import wx.JsonName

/**
 * tileId may be null, while tileType is a non-nullable Int.
 */
data class StoryProfilePresentationTile(
    @JsonName(name = "tileId")
    val tileId: String?,
    @JsonName(name = "tileType")
    val tileType: Int
)
