package com.aa.swipe.network.legacy.usersurvey

import wx.g_2

/**
 * Each entry pairs a questionId with an answer, and either may be null.
 */
data class NPSSurveysSurveyQuestionAnswer(
    @g_2(name = "questionId") val questionId: Int?,
    @g_2(name = "answer") val answer: String?
)
