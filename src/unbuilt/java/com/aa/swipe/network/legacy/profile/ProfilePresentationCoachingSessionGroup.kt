package com.aa.swipe.network.legacy.profile

import json.JsonName

/**
 * count is required, while expirationDate may be null.
 */
data class ProfilePresentationCoachingSessionGroup(
    @JsonName(name = "count")
    val count:Int,
    @JsonName(name = "expirationDate")
    val expirationDate:String?,
)
