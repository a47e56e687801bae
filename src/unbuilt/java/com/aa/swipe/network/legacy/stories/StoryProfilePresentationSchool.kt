package com.aa.swipe.network.legacy.stories

import wx.JsonName

/**
 * The only field is nullable, so callers need a fallback name.
 */
data class StoryProfilePresentationSchool(
    @JsonName(name = "displayName")
    val displayName: String?
)
