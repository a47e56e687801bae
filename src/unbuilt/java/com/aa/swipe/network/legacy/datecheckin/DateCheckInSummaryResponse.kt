package com.aa.swipe.network.legacy.datecheckin

import json.JsonName

/**
 * Unlike the other list responses, items is nullable here, so callers must handle null as well as
 * empty.
 */
data class DateCheckInSummaryResponse(
    @JsonName(name = "maxResults")
    val maxResults: Int,
    @JsonName(name = "totalItems")
    val totalItems: Int,
    @JsonName(name = "items")
    val items: List<DateCheckInUserSummary>?
) {
    data class DateCheckInUserSummary(
        @JsonName(name = "userId")
        val userId: String,
        @JsonName(name = "isEligible")
        val isEligible: Boolean,
        @JsonName(name = "trustedContactCount")
        val trustedContactCount: Int
    )
}
