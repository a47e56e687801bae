package com.aa.swipe.network.domains.emailVerification.model

import com.squareup.moshi.Json
import verification.EmailVerificationRequirement

/** The member's email addresses and, for each, whether it is verified and must be. */
data class EmailVerificationStatus(
    @Json(name = "items") val items: List<EmailVerificationItem>? = null,
)

data class EmailVerificationItem(
    @Json(name = "email") val email: String? = null,
    @Json(name = "verified") val verified: Boolean = false,
    @Json(name = "requirement") val requirement: EmailVerificationRequirement? = null,
)

data class VerifyEmailCodeDto(
    @Json(name = "code") val code: String,
)
