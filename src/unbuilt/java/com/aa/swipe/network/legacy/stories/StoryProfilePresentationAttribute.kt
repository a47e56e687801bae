package com.aa.swipe.network.legacy.stories

import wx.JsonName

/**
 * attributeType stays a raw Int; the answers list itself is declared non-null.
 */
data class StoryProfilePresentationAttribute(
    @JsonName(name = "attributeType") val attributeType: Int,
    @JsonName(name = "answers") val answers: List<StoryProfilePresentationAnswer>
)
