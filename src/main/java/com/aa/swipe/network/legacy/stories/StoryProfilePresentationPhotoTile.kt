/*
 * Holds a photo tile's id, photo URI, caption and tracking id, all nullable strings bound by Moshi
 * @Json names.
 */
package com.aa.swipe.network.legacy.stories

import com.squareup.moshi.Json

data class StoryProfilePresentationPhotoTile(
    @Json(name = "tileId")
    val tileId: String?,
    @Json(name = "photoUri")
    val photoUri: String?,
    @Json(name = "caption")
    val caption: String?,
    @Json(name = "contextTrackingId")
    val contextTrackingId: String?
)
