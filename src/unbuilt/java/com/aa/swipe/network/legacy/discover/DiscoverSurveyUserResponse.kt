package com.aa.swipe.network.legacy.discover

import json.JsonName
import survey.SurveyQuestionId

/**
 * questionId may be null, but every response must carry an answer string.
 */
data class DiscoverSurveyUserResponse(
    @JsonName(name = "questionId")
    val questionId: SurveyQuestionId?,
    @JsonName(name = "answer")
    val answer: String
)
