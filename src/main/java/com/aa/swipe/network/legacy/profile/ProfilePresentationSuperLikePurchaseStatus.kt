/*
 * Moshi-mapped holder for one nullable count under the JSON key "totalUnactivatedCount".
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json

data class ProfilePresentationSuperLikePurchaseStatus(
    @Json(name = "totalUnactivatedCount") val totalUnactivatedCount: Int?
)
