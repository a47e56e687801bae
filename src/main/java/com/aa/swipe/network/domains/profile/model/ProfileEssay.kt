package com.aa.swipe.network.domains.profile.model

import com.squareup.moshi.Json

// An essay of the presentation profile (selfEssays, selfPendingEssays ...): its attribute type code and answer text.
data class ProfileEssay(
    @Json(name = "attributeType") val attributeType: Int = 0,
    @Json(name = "answer") val answer: String? = null,
)
