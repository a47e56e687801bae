/*
 * Moshi reads this with the adapter generated for the class. The five non-null fields without
 * defaults must be in the response, or parsing fails.
 */
package com.aa.swipe.network.domains.auth.model

import auth.AccountStatus
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthenticatedLoginResult(
    val loginDisabled: AccountStatus,
    val encryptedUserId: String,
    val previousLoginDate: String,
    val token: String,
    val message: String? = null,
    val key: String? = null,
    val details: String? = null,
    val trackingToken: String? = null,
    val isVisibleToUser: Boolean,
)
