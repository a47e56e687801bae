/*
 * Moshi-mapped value carrying only whether an Instagram account is connected, from JSON
 * "hasConnected".
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json

data class ProfilePresentationInstagramUserSummary(
    @Json(name = "hasConnected")
    val hasConnected: Boolean,
)
