package com.aa.swipe.network.legacy.discover

import json.JsonName
import survey.SurveyActionType

/**
 * Both fields are nullable, so a body may omit the action type and responses.
 */
data class DiscoverSurveyResponseBody(
    @JsonName(name = "actionType")
    val actionType: SurveyActionType?,
    @JsonName(name = "responses")
    val responses: List<DiscoverSurveyUserResponse>?
)
