/*
 * Holds a Float height, an Int unit and an appealsToViewer flag, decoded by Moshi.
 */
package com.aa.swipe.network.legacy.stories

import com.squareup.moshi.Json

data class StoryProfilePresentationHeight(
    @Json(name = "value")
    val value: Float,
    @Json(name = "unit")
    val unit: Int,
    @Json(name = "appealsToViewer")
    val appealsToViewer: Boolean
) {
}
