package com.aa.swipe.network.legacy.datecheckin

import json.JsonName

/**
 * dateEventId has the same Int type as SavedDateCheckIn.dateEventId in the saved list.
 */
data class SaveDateCheckInResponse(
    @JsonName(name = "dateEventId")
    val dateEventId: Int
)
