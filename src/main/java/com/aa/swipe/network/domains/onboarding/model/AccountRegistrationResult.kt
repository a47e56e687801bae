package com.aa.swipe.network.domains.onboarding.model

import com.squareup.moshi.Json

/**
 * The registered account: its user id and the token that signs the new user in.
 */
data class AccountRegistrationResult(
    @Json(name = "userId") val userId: String? = null,
    @Json(name = "platformToken") val platformToken: String? = null,
)
