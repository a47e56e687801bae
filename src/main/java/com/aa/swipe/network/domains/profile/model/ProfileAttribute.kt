package com.aa.swipe.network.domains.profile.model

import com.squareup.moshi.Json

// An attribute of the presentation profile (selfAttributes, seekAttributes): its type code and the chosen answer ids.
data class ProfileAttribute(
    @Json(name = "attributeType") val attributeType: Int = 0,
    @Json(name = "answers") val answers: List<Int> = emptyList(),
)
