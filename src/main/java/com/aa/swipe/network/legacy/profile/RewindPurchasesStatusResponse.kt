/*
 * Moshi response telling whether rewinds can be redeemed and the count of unactivated ones.
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json

data class RewindPurchasesStatusResponse(
    @Json(name = "canRedeem")
    private val canRedeem: Boolean,
    @Json(name = "totalUnActivatedCount")
    private val totalUnActivatedCount: Int
)
