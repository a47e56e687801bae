/*
 * Carries the server's reply on whether a given survey should be shown.
 */
package com.aa.swipe.network.legacy.usersurvey

import com.squareup.moshi.Json

data class NPSSurveysGetResponse(
    @Json(name = "surveyId") val surveyId: Int,
    @Json(name = "shouldShow") val shouldShow: Boolean
)
