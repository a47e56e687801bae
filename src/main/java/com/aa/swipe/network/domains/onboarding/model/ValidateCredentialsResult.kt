package com.aa.swipe.network.domains.onboarding.model

import com.squareup.moshi.Json
import credentials.CredentialErrorType

/**
 * Whether an email may be used for a new account, and why not when it may not.
 */
data class ValidateCredentialsResult(
    @Json(name = "status") val status: Status? = null,
) {
    data class Status(
        @Json(name = "isAvailable") val isAvailable: Boolean? = null,
        @Json(name = "errors") val errors: List<CredentialErrorType> = emptyList(),
    )
}
