/*
 * One survey answer: a nullable SurveyQuestionId with a required, non-null answer string.
 */
package com.aa.swipe.network.legacy.discover

import com.squareup.moshi.Json
import survey.SurveyQuestionId

data class DiscoverSurveyUserResponse(
    @Json(name = "questionId")
    val questionId: SurveyQuestionId?,
    @Json(name = "answer")
    val answer: String
)
