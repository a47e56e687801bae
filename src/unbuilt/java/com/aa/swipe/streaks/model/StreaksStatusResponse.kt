package com.aa.swipe.streaks.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The streak field is required, haptic may be null, and reward defaults to null.
 */
@JsonClass(generateAdapter = true)
data class StreaksStatusResponse(
        @Json(name = "streak") val streak: Streak,
        @Json(name = "haptic") val haptic: Boolean?,
        @Json(name = "reward") val reward: Reward? = null,
)
