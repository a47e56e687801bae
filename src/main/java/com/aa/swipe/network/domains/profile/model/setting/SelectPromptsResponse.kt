package com.aa.swipe.network.domains.profile.model.setting

import com.squareup.moshi.Json

/** The prompts offered for the profile. */
data class SelectPromptsResponse(@Json(name = "prompts") val prompts: List<Prompts> = emptyList())
