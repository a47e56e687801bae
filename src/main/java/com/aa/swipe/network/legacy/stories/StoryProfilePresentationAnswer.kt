/*
 * Moshi-mapped answer pairing an integer id with whether it appeals to the viewer.
 */
package com.aa.swipe.network.legacy.stories

import com.squareup.moshi.Json

data class StoryProfilePresentationAnswer(
    @Json(name = "answerId") val answerId: Int,
    @Json(name = "appealsToViewer") val appealsToViewer: Boolean
)
