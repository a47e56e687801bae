package com.aa.swipe.network.legacy.usersurvey

import wx.g_2

/**
 * Both fields are non-nullable, unlike surveyId in the post request.
 */
data class NPSSurveysGetResponse(
    @g_2(name = "surveyId") val surveyId: Int,
    @g_2(name = "shouldShow") val shouldShow: Boolean
)
