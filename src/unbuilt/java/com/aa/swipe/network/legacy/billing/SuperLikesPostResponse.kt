package com.aa.swipe.network.legacy.billing

import json.JsonName

/**
 * Its wire key is "totalUnactivatedCounts", which differs from the status result's
 * "totalUnActivatedCount".
 */
data class SuperLikesPostResponse(
    @JsonName(name = "totalUnactivatedCounts") val totalUnactivatedCounts: Int,
    @JsonName(name = "canRedeem") val canRedeem: Boolean,
    @JsonName(name = "freeUnActivatedCount") val freeUnActivatedCount: Int,
    @JsonName(name = "purchasedUnActivatedCount") val purchasedUnActivatedCount: Int,
    @JsonName(name = "canPurchase") val canPurchase: Boolean,
    @JsonName(name = "hasPurchased") val hasPurchased: Boolean,
)
