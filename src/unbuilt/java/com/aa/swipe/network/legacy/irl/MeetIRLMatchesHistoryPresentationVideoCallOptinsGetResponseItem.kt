package com.aa.swipe.network.legacy.irl

import json.JsonName

/**
 * hasOptedIn is required; userId and documentVersion may be missing.
 */
data class MeetIRLMatchesHistoryPresentationVideoCallOptinsGetResponseItem(
    @JsonName(name = "userId")
    val userId: String?,
    @JsonName(name = "hasOptedIn")
    val hasOptedIn: Boolean,
    @JsonName(name = "documentVersion")
    val documentVersion: Int?
)
