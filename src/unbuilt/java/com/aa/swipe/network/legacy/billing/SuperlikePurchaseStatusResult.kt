package com.aa.swipe.network.legacy.billing

import json.JsonName

/**
 * This has the same counts as SuperLikesPostResponse plus oneClickEligible, but the total uses the
 * key "totalUnActivatedCount".
 */
data class SuperlikePurchaseStatusResult(
    @JsonName(name = "canRedeem")
    val canRedeem: Boolean,
    @JsonName(name = "totalUnActivatedCount")
    val totalUnActivatedCount: Int,
    @JsonName(name = "freeUnActivatedCount")
    val freeUnActivatedCount: Int,
    @JsonName(name = "purchasedUnActivatedCount")
    val purchasedUnActivatedCount: Int,
    @JsonName(name = "canPurchase")
    val canPurchase: Boolean,
    @JsonName(name = "hasPurchased")
    val hasPurchased: Boolean,
    @JsonName(name = "oneClickEligible")
    val oneClickEligible: Boolean,
)
