/*
 * A latitude and longitude pair, both non-null doubles, for Moshi serialisation.
 */
package com.aa.swipe.network.legacy.location

import com.squareup.moshi.Json

data class UsersLocationsCoordinates(
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double
)
