package com.aa.swipe.network.legacy.profile

import certification.AgeCertificationStatus
import json.JsonName

/**
 * Only maxResults and ageCertificationStatus may be absent; totalItems, isAgeVerified and items
 * are declared non-null.
 */
data class UserCertificationsCollectionResponse(
    @JsonName(name = "maxResults")
    val maxResults: Int?,
    @JsonName(name = "totalItems")
    val totalItems: Int,
    @JsonName(name = "isAgeVerified")
    val isAgeVerified: Boolean,
    @JsonName(name = "items")
    val items: List<UserCertificationsGetResponseItem>,
    @JsonName(name = "ageCertificationStatus")
    val ageCertificationStatus: AgeCertificationStatus?
)
