/*
 * Groups an integer attribute type with its answers; the about-them tile holds a list of these.
 */
package com.aa.swipe.network.legacy.stories

import com.squareup.moshi.Json

data class StoryProfilePresentationAttribute(
    @Json(name = "attributeType") val attributeType: Int,
    @Json(name = "answers") val answers: List<StoryProfilePresentationAnswer>
)
