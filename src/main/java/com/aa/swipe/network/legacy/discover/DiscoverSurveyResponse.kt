/*
 * Moshi-mapped response holding one flag, read from the JSON key shouldShow.
 */
package com.aa.swipe.network.legacy.discover

import com.squareup.moshi.Json

data class DiscoverSurveyResponse(
    @Json(name = "shouldShow")
    val shouldShow: Boolean
)
