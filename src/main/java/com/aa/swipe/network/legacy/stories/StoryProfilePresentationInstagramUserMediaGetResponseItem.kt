/*
 * Holds one Instagram media item from a stories response, with each property bound to its JSON key
 * through Moshi's @Json name.
 */
package com.aa.swipe.network.legacy.stories

import com.squareup.moshi.Json

/**
 * The children list itself is non-null, but each of its entries may be null.
 */
data class StoryProfilePresentationInstagramUserMediaGetResponseItem(
    @Json(name = "mediaId")
    val mediaId: String?,
    @Json(name = "mediaUri")
    val mediaUri: String?,
    @Json(name = "thumbnailUri")
    val thumbnailUri: String?,
    @Json(name = "mediaType")
    val mediaType: Int,
    @Json(name = "createDateTime")
    val createDateTime: String?,
    @Json(name = "captionText")
    val captionText: String?,
    @Json(name = "children")
    val children: List<StoryProfilePresentationInstagramUserMediaChild?>
)
