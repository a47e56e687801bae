package com.aa.swipe.network.domains.onboarding.model

import com.squareup.moshi.Json
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One answer of the brand survey; [otherText] holds what the user types for an answer with input.
 */
data class SurveyAnswer(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "label") val label: String? = null,
    @Json(name = "hasInput") val hasInput: Boolean? = null,
    @Json(name = "index") val index: Int? = null,
    @Json(name = "answered") val answered: Boolean? = null,
    @Json(name = "text") val text: String? = null,
) {
    @Transient
    val otherText: MutableStateFlow<String> = MutableStateFlow("")
}
