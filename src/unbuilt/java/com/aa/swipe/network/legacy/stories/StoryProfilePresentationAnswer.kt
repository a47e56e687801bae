package com.aa.swipe.network.legacy.stories

import wx.JsonName

/**
 * Both fields are non-nullable, so each answer always carries its own appealsToViewer flag.
 */
data class StoryProfilePresentationAnswer(
    @JsonName(name = "answerId") val answerId: Int,
    @JsonName(name = "appealsToViewer") val appealsToViewer: Boolean
)
