package com.aa.swipe.network.legacy.stories

import wx.JsonName

/**
 * Only tileId and occupation are nullable; attributes, schools, height and hometown are declared
 * non-null.
 */
data class StoryProfilePresentationAboutThemTile(
    @JsonName(name = "tileId") val tileId: String?,
    @JsonName(name = "attributes") val attributes: List<StoryProfilePresentationAttribute>,
    @JsonName(name = "schools") val schools: List<StoryProfilePresentationSchool>,
    @JsonName(name = "height") val height: StoryProfilePresentationHeight,
    @JsonName(name = "hometown") val hometown: StoryProfilePresentationHometown,
    @JsonName(name = "occupation") val occupation: StoryProfilePresentationOccupation?
)
