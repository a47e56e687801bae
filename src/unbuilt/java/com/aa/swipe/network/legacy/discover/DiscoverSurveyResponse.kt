package com.aa.swipe.network.legacy.discover

import json.JsonName

/**
 * shouldShow is non-nullable, unlike the fields of the other survey classes.
 */
data class DiscoverSurveyResponse(
    @JsonName(name = "shouldShow")
    val shouldShow: Boolean
)
