/*
 * Moshi JSON model with an integer attribute type, plus an answer and context tracking id that may
 * be absent or null.
 */
package com.aa.swipe.network.legacy.stories

import com.squareup.moshi.Json

data class StoryProfilePresentationEssay(
    @Json(name = "attributeType") val attributeType: Int,
    @Json(name = "answer") val answer: String?,
    @Json(name = "contextTrackingId") val contextTrackingId: String?,
)
