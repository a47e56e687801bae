package com.aa.swipe.network.legacy.profile

import json.JsonName

/**
 * Here ageCertificationStatus is a raw Int rather than AgeCertificationStatus, and there are no
 * paging counts.
 */
@Deprecated("This is the legacy user certifications DTO. Please use the new API generated class UserCertificationsCollectionResponse instead.")
data class UserCertificationsCollectionResponseLegacy(
    @JsonName(name = "isAgeVerified")
    val isAgeVerified: Boolean,
    @JsonName(name = "items")
    val items: List<UserCertificationItem>,
    @JsonName(name = "ageCertificationStatus")
    val ageCertificationStatus: Int
)
