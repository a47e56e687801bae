/*
 * One Instagram media child: nullable id, media and thumbnail URIs, and a non-null Int mediaType.
 */
package com.aa.swipe.network.legacy.stories

import com.squareup.moshi.Json

data class StoryProfilePresentationInstagramUserMediaChild(
    @Json(name = "mediaId")
    val mediaId: String?,
    @Json(name = "mediaUri")
    val mediaUri: String?,
    @Json(name = "thumbnailUri")
    val thumbnailUri: String?,
    @Json(name = "mediaType")
    val mediaType: Int
) {
}
