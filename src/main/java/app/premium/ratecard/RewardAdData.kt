package app.premium.ratecard

import app.ads.Ad

/**
 * Reward ad data wrapper containing the ad and its identifier.
 */
data class RewardAdData(
    val id: String,
    val ad: Ad
)
