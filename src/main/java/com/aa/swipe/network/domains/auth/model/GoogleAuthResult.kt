/*
 * The fields are private and read only through userId, accessToken and status. @Json maps each
 * JSON key, and every field is nullable.
 */
package com.aa.swipe.network.domains.auth.model

import auth.AccountStatus
import com.squareup.moshi.Json

data class GoogleAuthResult(
    @Json(name = "encryptedUserId") private val encryptedUserId: String?,
    @Json(name = "token") private val token: String?,
    @Json(name = "loginDisabled") private val loginDisabled: AccountStatus?,
) {
    fun userId(): String? = encryptedUserId

    fun accessToken(): String? = token

    fun status(): AccountStatus? = loginDisabled
}
