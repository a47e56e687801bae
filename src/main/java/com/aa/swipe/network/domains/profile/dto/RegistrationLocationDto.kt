package com.aa.swipe.network.domains.profile.dto

import com.squareup.moshi.Json

/** Where the user registered from. */
data class RegistrationLocationDto(
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double,
)
