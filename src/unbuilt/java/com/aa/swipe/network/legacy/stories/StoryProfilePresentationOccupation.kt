package com.aa.swipe.network.legacy.stories

import wx.JsonName

/**
 * Both fields are nullable, and either may be missing without the other.
 */
data class StoryProfilePresentationOccupation(
    @JsonName(name = "company")
    val company: String?,
    @JsonName(name = "jobTitle")
    val jobTitle: String?
)
