package com.aa.swipe.network.domains.auth.model

import auth.AuthStatus
import com.squareup.moshi.Json

/** A blank [userId] means the account is new and still has to be registered. */
data class ValidateSmsCodeResult(
    @Json(name = "token") val accessToken: String?,
    @Json(name = "encryptedUserId") val userId: String?,
    @Json(name = "authStatus") val authStatus: AuthStatus?,
)
