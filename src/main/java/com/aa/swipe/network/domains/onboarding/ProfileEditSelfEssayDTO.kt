package com.aa.swipe.network.domains.onboarding

import com.squareup.moshi.Json

/**
 * One written profile text (the about-me essay or a prompt answer) keyed by its attribute type.
 */
data class ProfileEditSelfEssayDTO(
    @Json(name = "attributeTypeId") val attributeTypeId: Int,
    @Json(name = "value") val value: String?,
)
