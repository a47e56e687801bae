/*
 * Moshi-mapped purchase status: unactivated counts (the total plus free and purchased), and flags
 * for redeeming, purchasing and one-click eligibility.
 */
package com.aa.swipe.network.legacy.billing

import com.squareup.moshi.Json

/**
 * Adds oneClickEligible to the fields of SuperLikesPostResponse and uses the key
 * totalUnActivatedCount.
 */
data class SuperlikePurchaseStatusResult(
    @Json(name = "canRedeem")
    val canRedeem: Boolean,
    @Json(name = "totalUnActivatedCount")
    val totalUnActivatedCount: Int,
    @Json(name = "freeUnActivatedCount")
    val freeUnActivatedCount: Int,
    @Json(name = "purchasedUnActivatedCount")
    val purchasedUnActivatedCount: Int,
    @Json(name = "canPurchase")
    val canPurchase: Boolean,
    @Json(name = "hasPurchased")
    val hasPurchased: Boolean,
    @Json(name = "oneClickEligible")
    val oneClickEligible: Boolean,
)
