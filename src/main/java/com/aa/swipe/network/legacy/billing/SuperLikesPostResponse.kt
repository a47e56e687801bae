/*
 * Moshi maps this JSON body to unactivated counts, both free and purchased, plus redeem and
 * purchase flags.
 */
package com.aa.swipe.network.legacy.billing

import com.squareup.moshi.Json

/**
 * Its count key is spelled totalUnactivatedCounts, unlike the totalUnActivatedCount key in
 * SuperlikePurchaseStatusResult.
 */
data class SuperLikesPostResponse(
    @Json(name = "totalUnactivatedCounts") val totalUnactivatedCounts: Int,
    @Json(name = "canRedeem") val canRedeem: Boolean,
    @Json(name = "freeUnActivatedCount") val freeUnActivatedCount: Int,
    @Json(name = "purchasedUnActivatedCount") val purchasedUnActivatedCount: Int,
    @Json(name = "canPurchase") val canPurchase: Boolean,
    @Json(name = "hasPurchased") val hasPurchased: Boolean,
)
