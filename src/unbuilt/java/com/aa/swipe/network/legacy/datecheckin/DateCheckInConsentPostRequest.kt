package com.aa.swipe.network.legacy.datecheckin

import json.JsonName

/**
 * Request body: all three fields are required, and none is nullable.
 */
data class DateCheckInConsentPostRequest(
    @JsonName(name = "userId")
    val userId: String,
    @JsonName(name = "documentType")
    val documentType: Int,
    @JsonName(name = "documentVersion")
    val documentVersion: Int
)
