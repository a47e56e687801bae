package com.aa.swipe.network.legacy.stories

import wx.JsonName

/**
 * All four fields are nullable, so a tile may lack a photoUri.
 */
data class StoryProfilePresentationPhotoTile(
    @JsonName(name = "tileId")
    val tileId: String?,
    @JsonName(name = "photoUri")
    val photoUri: String?,
    @JsonName(name = "caption")
    val caption: String?,
    @JsonName(name = "contextTrackingId")
    val contextTrackingId: String?
)
