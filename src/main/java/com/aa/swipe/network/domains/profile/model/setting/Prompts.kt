package com.aa.swipe.network.domains.profile.model.setting

import com.squareup.moshi.Json

/** One prompt a user can answer on the profile. */
data class Prompts(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String? = null,
)
