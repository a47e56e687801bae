package com.aa.swipe.network.legacy.stories

import wx.JsonName

data class StoryProfilePresentationTopicTile(
    @JsonName(name = "tileId")
    val tileId: String?,
    @JsonName(name = "attributeType")
    val attributeType: Int,
    @JsonName(name = "answer")
    val answer: String?,
    @JsonName(name = "contextTrackingId")
    val contextTrackingId: String?
)
