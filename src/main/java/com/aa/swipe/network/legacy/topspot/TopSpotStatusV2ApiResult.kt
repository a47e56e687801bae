/*
 * Read-only V2 form of the Top Spot status payload, using the same keys as TopSpotStatus but
 * declaring the nested activation non-null.
 */
package com.aa.swipe.network.legacy.topspot

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * Keeps the class from removal or renaming during shrinking, so reflective parsing still finds it.
 */
@Keep
data class TopSpotStatusV2ApiResult(
    @Json(name = "mostRecentActivation")
    val mostRecentActivation: TopSpotStatusV2NestedActivationApiResult,
    @Json(name = "remainingFree")
    val remainingFree: Int,
    @Json(name = "remainingPurchased")
    val remainingPurchased: Int,
    @Json(name = "oneClickEligible")
    val oneClickEligible: Boolean,
    @Json(name = "freeMessageMarketingEligible")
    val freeMessageMarketingEligible: Boolean,
    @Json(name = "canRedeemFreeMessageTopSpot")
    val canRedeemFreeMessageTopSpot: Boolean
)
