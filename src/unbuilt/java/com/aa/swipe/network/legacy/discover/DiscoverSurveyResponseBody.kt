/*
 * Moshi-mapped body pairing a nullable SurveyActionType with a nullable list of
 * DiscoverSurveyUserResponse answers.
 */
package com.aa.swipe.network.legacy.discover

import com.squareup.moshi.Json
import survey.SurveyActionType

data class DiscoverSurveyResponseBody(
    @Json(name = "actionType")
    val actionType: SurveyActionType?,
    @Json(name = "responses")
    val responses: List<DiscoverSurveyUserResponse>?
)
