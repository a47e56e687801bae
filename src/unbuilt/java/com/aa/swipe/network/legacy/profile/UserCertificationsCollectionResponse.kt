/*
 * Moshi-mapped certifications collection with paging counts: maxResults is nullable while
 * totalItems is not.
 */
package com.aa.swipe.network.legacy.profile

import certification.AgeCertificationStatus
import com.squareup.moshi.Json

/**
 * Compared with the legacy DTO, items use UserCertificationsGetResponseItem and
 * ageCertificationStatus is a nullable AgeCertificationStatus instead of an Int.
 */
data class UserCertificationsCollectionResponse(
    @Json(name = "maxResults")
    val maxResults: Int?,
    @Json(name = "totalItems")
    val totalItems: Int,
    @Json(name = "isAgeVerified")
    val isAgeVerified: Boolean,
    @Json(name = "items")
    val items: List<UserCertificationsGetResponseItem>,
    @Json(name = "ageCertificationStatus")
    val ageCertificationStatus: AgeCertificationStatus?
)
