/*
 * Body that posts the user's survey responses; Moshi generates its JSON adapter.
 */
package com.aa.swipe.network.domains.onboarding.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostSurveyDto(
    @Json(name = "responses") val responses: List<SurveyQuestionDto>? = null,
)
