package com.aa.swipe.network.domains.streaks.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class representing the streak status response object.
 *
 * @param streak The user's streak information.
 * @param haptic Nullable boolean indicating whether haptic feedback should be triggered.
 * @param reward Nullable object representing the reward information, if applicable.
 */
@JsonClass(generateAdapter = true)
data class StreaksStatusResponse(
    @Json(name = "streak")
    val streak: Streak,
    @Json(name = "haptic")
    val haptic: Boolean?,
    @Json(name = "reward")
    val reward: Reward? = null,
)
