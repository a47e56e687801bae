package com.aa.swipe.network.domains.profile.model.topspot

import com.squareup.moshi.Json

/** Summary of the user's boosts (top spots), with the texts of the summary shown after a boost. */
data class TopSpotSummary(
    @Json(name = "previousUsage") val previousUsage: Int? = null,
    @Json(name = "totalExpired") val totalExpired: Int? = null,
    @Json(name = "boostCut") val boostCut: Int? = null,
    @Json(name = "totalPurchased") val totalPurchased: Int? = null,
    @Json(name = "autoRenewEnabled") val autoRenewEnabled: Boolean? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "subtitle") val subtitle: String? = null,
    @Json(name = "actionCtaText") val actionCtaText: String? = null,
    @Json(name = "exitCtaText") val exitCtaText: String? = null,
)
