/*
 * Moshi model for a paged JSON list of contacts, with maxResults and totalItems counts alongside
 * the items.
 */
package com.aa.swipe.network.legacy.datecheckin

import com.squareup.moshi.Json

data class DateCheckinContactsGetResponse(
    @Json(name = "maxResults")
    val maxResults: Int,
    @Json(name = "totalItems")
    val totalItems: Int,
    @Json(name = "items")
    val items: List<DateCheckInContact>
) {
    /**
     * Unlike the summary response, items here is non-null; each entry pairs an integer id with a
     * name, phone text and opt-in flag.
     */
    data class DateCheckInContact(
        @Json(name = "contactId")
        val contactId: Int,
        @Json(name = "contactName")
        val contactName: String,
        @Json(name = "phoneNumber")
        val phoneNumber: String,
        @Json(name = "hasOptedIn")
        val hasOptedIn: Boolean
    )
}
