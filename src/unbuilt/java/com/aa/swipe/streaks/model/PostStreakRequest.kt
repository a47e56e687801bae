package com.aa.swipe.streaks.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import streaks.StreakTrigger

/**
 * Request body carrying a single trigger under the JSON key event.
 */
@JsonClass(generateAdapter = true)
data class PostStreakRequest(
    @Json(name = "event") val event: StreakTrigger
)
