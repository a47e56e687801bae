package com.aa.swipe.network.domains.profile.dto

import com.squareup.moshi.Json

/** One face scan sent for verification. */
data class SelfieVerificationRequest(
    @Json(name = "faceScanBase64") val faceScanBase64: String?,
    @Json(name = "auditTrailBase64") val auditTrailBase64: String?,
)
