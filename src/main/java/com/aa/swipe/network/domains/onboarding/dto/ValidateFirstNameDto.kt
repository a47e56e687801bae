/*
 * Body asking the backend to check a first name, sent with the OS.
 */
package com.aa.swipe.network.domains.onboarding.dto

import com.squareup.moshi.Json

data class ValidateFirstNameDto(
    @Json(name = "name") val name: String,
    @Json(name = "os") val os: String,
)
