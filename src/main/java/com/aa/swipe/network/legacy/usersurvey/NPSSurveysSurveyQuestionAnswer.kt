/*
 * One question-and-answer pair in a survey post; either field may be null.
 */
package com.aa.swipe.network.legacy.usersurvey

import com.squareup.moshi.Json

data class NPSSurveysSurveyQuestionAnswer(
    @Json(name = "questionId") val questionId: Int?,
    @Json(name = "answer") val answer: String?
)
