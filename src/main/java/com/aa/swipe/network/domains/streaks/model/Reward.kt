package com.aa.swipe.network.domains.streaks.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import rewards.RewardType

/**
 * Represents a reward that may come with a streak status.
 *
 * @param title The title of the reward.
 * @param subtitle The subtitle providing additional details about the reward.
 * @param rewardType The type of the reward.
 * @param rewardId The identifier of the reward type.
 * @param brandRewardName The brand-specific reward name, if any.
 */
@JsonClass(generateAdapter = true)
data class Reward(
    @Json(name = "title")
    val title: String,
    @Json(name = "subtitle")
    val subtitle: String,
    @Json(name = "rewardType")
    val rewardType: RewardType,
    @Json(name = "rewardTypeId")
    val rewardId: Int,
    @Json(name = "brandRewardName")
    val brandRewardName: String? = null,
) {
    /** The consumable the rewards toast animates: a super like's is the like plus, a boost's the top spot. */
    val consumableType: consumable.ConsumableType
        get() = when (rewardType) {
            rewards.RewardType.SUPERLIKE -> consumable.ConsumableType.LikePlus
            rewards.RewardType.BOOST -> consumable.ConsumableType.TopSpot
        }
}
