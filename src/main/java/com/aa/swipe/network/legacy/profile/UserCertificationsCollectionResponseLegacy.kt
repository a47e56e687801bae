/*
 * Moshi-mapped response describing a user's certifications: an age-verified flag, the
 * certification items and a raw integer age certification status.
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json

/**
 * Unlike UserCertificationsCollectionResponse, the status here is a plain Int rather than
 * AgeCertificationStatus.
 */
@Deprecated("This is the legacy user certifications DTO. Please use the new API generated class UserCertificationsCollectionResponse instead.")
data class UserCertificationsCollectionResponseLegacy(
    @Json(name = "isAgeVerified")
    val isAgeVerified: Boolean,
    @Json(name = "items")
    val items: List<UserCertificationItem>,
    @Json(name = "ageCertificationStatus")
    val ageCertificationStatus: Int
)
