package com.aa.swipe.network.legacy.irl

import json.JsonName

/**
 * Latitude and longitude are Floats, holding about seven significant digits.
 */
data class SearchMeetIRLPresentationCoordinates(
    @JsonName(name = "latitude")
    val latitude: Float,
    @JsonName(name = "longitude")
    val longitude: Float,
)
