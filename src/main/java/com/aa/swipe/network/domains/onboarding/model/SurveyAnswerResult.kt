/*
 * The survey answers as the backend sends them, empty by default.
 */
package com.aa.swipe.network.domains.onboarding.model

import com.squareup.moshi.Json

data class SurveyAnswerResult(
    @Json(name = "answers") val answers: List<SurveyAnswer> = emptyList(),
)
