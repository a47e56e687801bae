package com.aa.swipe.network.legacy.datecheckin

import json.JsonName

data class SavedDateCheckInResponse(
    @JsonName(name = "maxResults")
    val maxResults: Int,
    @JsonName(name = "totalItems")
    val totalItems: Int,
    @JsonName(name = "items")
    val items: List<SavedDateCheckIn>
) {
    /**
     * location and dateTime are kept as raw Strings, and this class does no parsing of them.
     */
    data class SavedDateCheckIn(
        @JsonName(name = "dateEventId")
        val dateEventId: Int,
        @JsonName(name = "location")
        val location: String,
        @JsonName(name = "dateTime")
        val dateTime: String
    )
}
