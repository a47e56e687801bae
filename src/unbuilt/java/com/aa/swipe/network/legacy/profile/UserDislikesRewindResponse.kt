package com.aa.swipe.network.legacy.profile

import json.JsonName

/**
 * Both fields are non-null, unlike the nullable fields of the matching request.
 */
data class UserDislikesRewindResponse(
    @JsonName(name = "canRedeem")
    val canRedeem: Boolean,
    @JsonName(name = "totalUnActivatedCount")
    val totalUnActivatedCount: Int
)
