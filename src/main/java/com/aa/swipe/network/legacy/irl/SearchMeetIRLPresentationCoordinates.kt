/*
 * Moshi maps a JSON latitude and longitude pair onto two Float values.
 */
package com.aa.swipe.network.legacy.irl

import com.squareup.moshi.Json

data class SearchMeetIRLPresentationCoordinates(
    @Json(name = "latitude")
    val latitude: Float,
    @Json(name = "longitude")
    val longitude: Float,
)
