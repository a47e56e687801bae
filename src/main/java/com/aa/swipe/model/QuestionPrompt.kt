package com.aa.swipe.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A question prompt of a profile: the prompt, the chosen option, the member's answer, and whether both members answered alike. */
@JsonClass(generateAdapter = true)
data class QuestionPrompt(
    @Json(name = "promptText") val promptText: String? = null,
    @Json(name = "optionText") val optionText: String? = null,
    @Json(name = "responseText") val responseText: String? = null,
    @Json(name = "mutual") val mutualAnswer: Boolean,
)
