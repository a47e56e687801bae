/*
 * Holds a topic tile's id, integer attribute type, answer text and tracking id, mapped from JSON
 * by Moshi.
 */
package com.aa.swipe.network.legacy.stories

import com.squareup.moshi.Json

data class StoryProfilePresentationTopicTile(
    @Json(name = "tileId")
    val tileId: String?,
    @Json(name = "attributeType")
    val attributeType: Int,
    @Json(name = "answer")
    val answer: String?,
    @Json(name = "contextTrackingId")
    val contextTrackingId: String?
)
