package com.aa.swipe.network.legacy.profile

import json.JsonName

/**
 * hasConnected is non-null. An absent summary shows as a null parent field.
 */
data class ProfilePresentationInstagramUserSummary(
    @JsonName(name = "hasConnected")
    val hasConnected: Boolean,
)
