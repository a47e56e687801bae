package com.aa.swipe.network.legacy.datecheckin

import json.JsonName

/**
 * name is nullable, so callers must handle a response with no saved name.
 */
data class SavedDateCheckInNameResponse(
    @JsonName(name = "name")
    val name: String?
)
