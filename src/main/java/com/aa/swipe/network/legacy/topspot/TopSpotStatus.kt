/*
 * Holds a user's Top Spot status: free and purchased activations left, the latest activation, and
 * three eligibility flags. Both the start and status response wrappers read their payload key into
 * this type.
 */
package com.aa.swipe.network.legacy.topspot

import com.squareup.moshi.Json

/**
 * The field use-site target places each name annotation on the private backing field rather than
 * on the constructor parameter.
 */
class TopSpotStatus(@field:Json(name = REMAINING_FREE) private var remainingFree: Int,
                    @field:Json(name = REMAINING_PURCHASED) private var remainingPurchased: Int,
                    @field:Json(name = MOST_RECENT_ACTIVATION) private var mostRecentActivation: TopSpotActivation?) {
    @Json(name = ONE_CLICK_ELIGIBLE)
    var isOneClickEligible: Boolean = false

    @Json(name = FREE_MESSAGE_MARKETING_ELIGIBLE)
    var isFreeMessageMarketingEligible: Boolean = false

    @Json(name = CAN_REDEEM_FREE_MESSAGE_TOP_SPOT)
    var isCanRedeemFreeMessageTopSpot: Boolean = false

    companion object{
        private const val REMAINING_FREE = "remainingFree"
        private const val REMAINING_PURCHASED = "remainingPurchased"
        private const val MOST_RECENT_ACTIVATION = "mostRecentActivation"
        private const val ONE_CLICK_ELIGIBLE = "oneClickEligible"
        private const val FREE_MESSAGE_MARKETING_ELIGIBLE = "freeMessageMarketingEligible"
        private const val CAN_REDEEM_FREE_MESSAGE_TOP_SPOT = "canRedeemFreeMessageTopSpot"
    }
}
