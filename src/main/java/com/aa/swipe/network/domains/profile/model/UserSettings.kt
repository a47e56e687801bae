package com.aa.swipe.network.domains.profile.model

import com.squareup.moshi.Json

/** The user's settings as the backend keeps them: setting name to value. */
data class UserSettings(
    @Json(name = "cultureCode") val cultureCode: String? = null,
    @Json(name = "settings") val settings: Map<String, Any?> = emptyMap(),
)
