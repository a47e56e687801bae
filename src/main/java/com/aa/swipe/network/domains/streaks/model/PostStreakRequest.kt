/*
 * Request body carrying one streak event, sent as a single "event" field.
 */
package com.aa.swipe.network.domains.streaks.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import events.StreakEvent

@JsonClass(generateAdapter = true)
data class PostStreakRequest(
    @Json(name = "event")
    val event: StreakEvent,
)
