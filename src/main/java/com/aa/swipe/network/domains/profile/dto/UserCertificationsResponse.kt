package com.aa.swipe.network.domains.profile.dto

import com.squareup.moshi.Json

/** A user's certifications (selfie verification is one type of them), each with its status. */
data class UserCertificationsResponse(@Json(name = "certifications") val certifications: List<Certification> = emptyList()) {
    data class Certification(
        @Json(name = "type") val type: Int,
        @Json(name = "status") val status: String? = null,
    )
}
