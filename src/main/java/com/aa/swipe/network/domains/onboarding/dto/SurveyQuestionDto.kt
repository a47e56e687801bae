/*
 * Holds a nullable question id and a nullable SurveyAnswer list, each defaulting to null when its
 * JSON key is absent.
 */
package com.aa.swipe.network.domains.onboarding.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyQuestionDto(
        @Json(name = "questionId")
        val questionId: Int? = null,

        @Json(name = "answers")
        val answers: List<com.aa.swipe.network.domains.onboarding.model.SurveyAnswer>? = null
)
