package com.aa.swipe.streaks.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import streaks.RewardsType

/**
 * The JSON key rewardTypeId fills rewardId, and all four fields are required.
 */
@JsonClass(generateAdapter = true)
data class Reward(
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "rewardType") val rewardType: RewardsType,
    @Json(name = "rewardTypeId") val rewardId: Int,
)
