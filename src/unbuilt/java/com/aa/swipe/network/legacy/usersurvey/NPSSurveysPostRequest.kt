package com.aa.swipe.network.legacy.usersurvey

import wx.g_2

/**
 * surveyId and actionType may be null, but responses cannot be null, though it can be empty.
 */
data class NPSSurveysPostRequest(
    @g_2(name = "surveyId") val surveyId: Int?,
    @g_2(name = "actionType") val actionType: Int?,
    @g_2(name = "responses") val responses: List<NPSSurveysSurveyQuestionAnswer>,
)
