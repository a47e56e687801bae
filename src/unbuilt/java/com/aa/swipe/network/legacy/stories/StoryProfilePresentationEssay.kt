package com.aa.swipe.network.legacy.stories

import wx.JsonName

/**
 * attributeType is a raw Int code. answer and contextTrackingId may be null.
 */
data class StoryProfilePresentationEssay(
    @JsonName(name = "attributeType") val attributeType: Int,
    @JsonName(name = "answer") val answer: String?,
    @JsonName(name = "contextTrackingId") val contextTrackingId: String?,
)
