/*
 * Moshi request body carrying a list of coordinates plus an optional passive flag.
 */
package com.aa.swipe.network.legacy.location

import com.squareup.moshi.Json

data class UsersLocationsPostRequest(
    @Json(name = "isPassive") val isPassive: Boolean?,
    @Json(name = "locations") val locations: List<UsersLocationsCoordinates>
)
