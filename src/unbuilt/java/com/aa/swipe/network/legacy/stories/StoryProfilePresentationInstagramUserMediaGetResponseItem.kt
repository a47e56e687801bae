package com.aa.swipe.network.legacy.stories

import wx.JsonName

/**
 * All text fields are nullable and each entry in children may be null, so check before use.
 */
data class StoryProfilePresentationInstagramUserMediaGetResponseItem(
    @JsonName(name = "mediaId")
    val mediaId: String?,
    @JsonName(name = "mediaUri")
    val mediaUri: String?,
    @JsonName(name = "thumbnailUri")
    val thumbnailUri: String?,
    @JsonName(name = "mediaType")
    val mediaType: Int,
    @JsonName(name = "createDateTime")
    val createDateTime: String?,
    @JsonName(name = "captionText")
    val captionText: String?,
    @JsonName(name = "children")
    val children: List<StoryProfilePresentationInstagramUserMediaChild?>
)
