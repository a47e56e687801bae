/*
 * Moshi model for a paged JSON list of saved entries, with maxResults and totalItems counts.
 */
package com.aa.swipe.network.legacy.datecheckin

import com.squareup.moshi.Json

data class SavedDateCheckInResponse(
    @Json(name = "maxResults")
    val maxResults: Int,
    @Json(name = "totalItems")
    val totalItems: Int,
    @Json(name = "items")
    val items: List<SavedDateCheckIn>
) {
    /**
     * Location and dateTime arrive as plain strings, and this model does not parse the time.
     */
    data class SavedDateCheckIn(
        @Json(name = "dateEventId")
        val dateEventId: Int,
        @Json(name = "location")
        val location: String,
        @Json(name = "dateTime")
        val dateTime: String
    )
}
