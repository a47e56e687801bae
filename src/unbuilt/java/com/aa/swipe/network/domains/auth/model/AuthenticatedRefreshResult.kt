package com.aa.swipe.network.domains.auth.model

import auth.PeopleMissedViewModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * "token" may be absent or null; either way newToken is null.
 */
@JsonClass(generateAdapter = true)
data class AuthenticatedRefreshResult(
    @Json(name = "loginDisabled") val loginDisabled: PeopleMissedViewModel,
    @Json(name = "token") val newToken: String?,
)
