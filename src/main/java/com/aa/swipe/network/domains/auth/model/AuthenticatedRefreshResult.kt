/*
 * Holds a refresh response: a required account status read from loginDisabled and an optional new
 * token read from the JSON key token.
 */
package com.aa.swipe.network.domains.auth.model

import auth.AccountStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthenticatedRefreshResult(
    @Json(name = "loginDisabled") val loginDisabled: AccountStatus,
    @Json(name = "token") val newToken: String?,
)
