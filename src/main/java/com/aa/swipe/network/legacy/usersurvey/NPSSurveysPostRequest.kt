/*
 * Request body that posts survey answers. Either id may be null, but responses is always a list,
 * possibly empty.
 */
package com.aa.swipe.network.legacy.usersurvey

import com.squareup.moshi.Json

data class NPSSurveysPostRequest(
    @Json(name = "surveyId") val surveyId: Int?,
    @Json(name = "actionType") val actionType: Int?,
    @Json(name = "responses") val responses: List<NPSSurveysSurveyQuestionAnswer>,
)
