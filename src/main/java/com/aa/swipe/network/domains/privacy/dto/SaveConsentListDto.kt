package com.aa.swipe.network.domains.privacy.dto

import com.squareup.moshi.Json

/** The privacy consent answer sent to the backend. */
data class SaveConsentListDto(
    @Json(name = "accepted") val accepted: Boolean,
    @Json(name = "version") val version: String?,
    /** The member's choices per category and partner; null keeps the stored ones. */
    @Json(name = "categories") val categories: List<consentcategory.ConsentCategory>? = null,
)
