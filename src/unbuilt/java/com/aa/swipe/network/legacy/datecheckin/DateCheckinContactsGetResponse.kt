package com.aa.swipe.network.legacy.datecheckin

import json.JsonName

/**
 * Unlike DateCheckInSummaryResponse, items is non-null here, so it can be iterated without a null
 * check.
 */
data class DateCheckinContactsGetResponse(
    @JsonName(name = "maxResults")
    val maxResults: Int,
    @JsonName(name = "totalItems")
    val totalItems: Int,
    @JsonName(name = "items")
    val items: List<DateCheckInContact>
) {
    data class DateCheckInContact(
        @JsonName(name = "contactId")
        val contactId: Int,
        @JsonName(name = "contactName")
        val contactName: String,
        @JsonName(name = "phoneNumber")
        val phoneNumber: String,
        @JsonName(name = "hasOptedIn")
        val hasOptedIn: Boolean
    )
}
