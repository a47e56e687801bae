/*
 * Response for a dislike rewind: whether it can be redeemed, plus an integer
 * totalUnActivatedCount.
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json

data class UserDislikesRewindResponse(
    @Json(name = "canRedeem")
    val canRedeem: Boolean,
    @Json(name = "totalUnActivatedCount")
    val totalUnActivatedCount: Int
)
