/*
 * Moshi model for a paged JSON list, with maxResults and totalItems counts and an optional list of
 * per-user summary items.
 */
package com.aa.swipe.network.legacy.datecheckin

import com.squareup.moshi.Json

data class DateCheckInSummaryResponse(
    @Json(name = "maxResults")
    val maxResults: Int,
    @Json(name = "totalItems")
    val totalItems: Int,
    @Json(name = "items")
    val items: List<DateCheckInUserSummary>?
) {
    /**
     * The items list is nullable, so callers must null-check it before iterating these entries.
     */
    data class DateCheckInUserSummary(
        @Json(name = "userId")
        val userId: String,
        @Json(name = "isEligible")
        val isEligible: Boolean,
        @Json(name = "trustedContactCount")
        val trustedContactCount: Int
    )
}
