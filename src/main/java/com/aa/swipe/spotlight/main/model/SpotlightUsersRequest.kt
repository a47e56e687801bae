/*
 * Latitude and longitude pair that Moshi serializes through a generated adapter.
 */
package com.aa.swipe.spotlight.main.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpotlightUsersRequest(
    val latitude: Double,
    val longitude: Double
)
