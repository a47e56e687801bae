package com.aa.swipe.network.domains.privacy.model

import com.squareup.moshi.Json

/** The member's answer to the privacy consent prompt and the version of the consent text it answered. */
data class PrivacyConsentResult(
    @Json(name = "accepted") val accepted: Boolean = false,
    @Json(name = "version") val version: String? = null,
    /** The consent manager's categories, their partners and the member's choices. */
    @Json(name = "categories") val categories: List<consentcategory.ConsentCategory> = emptyList(),
)
