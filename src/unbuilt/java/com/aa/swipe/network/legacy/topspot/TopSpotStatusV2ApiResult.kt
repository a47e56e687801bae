package com.aa.swipe.network.legacy.topspot

import androidx.annotation.Keep
import json.JsonName

@Keep
data class TopSpotStatusV2ApiResult(
    @JsonName(name = "mostRecentActivation")
    val mostRecentActivation: TopSpotStatusV2NestedActivationApiResult,
    @JsonName(name = "remainingFree")
    val remainingFree: Int,
    @JsonName(name = "remainingPurchased")
    val remainingPurchased: Int,
    @JsonName(name = "oneClickEligible")
    val oneClickEligible: Boolean,
    @JsonName(name = "freeMessageMarketingEligible")
    val freeMessageMarketingEligible: Boolean,
    @JsonName(name = "canRedeemFreeMessageTopSpot")
    val canRedeemFreeMessageTopSpot: Boolean
)
