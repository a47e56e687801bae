package com.aa.swipe.network.domains.profile.dto

import com.squareup.moshi.Json

/** Outcome of a submitted face scan. */
data class SelfieVerificationResponse(
    @Json(name = "status") val status: String? = null,
    @Json(name = "scanResultBlob") val scanResultBlob: String? = null,
)
