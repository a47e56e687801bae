package com.aa.swipe.network.domains.profile.model.topspot

import com.squareup.moshi.Json

/** Summary of the user's boosts (top spots). */
data class TopSpotSummary(
    @Json(name = "previousUsage") val previousUsage: Int? = null,
    @Json(name = "totalExpired") val totalExpired: Int? = null,
    @Json(name = "boostCut") val boostCut: Int? = null,
    @Json(name = "totalPurchased") val totalPurchased: Int? = null,
    @Json(name = "autoRenewEnabled") val autoRenewEnabled: Boolean? = null,
)
