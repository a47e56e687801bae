/*
 * Holds four required string fields with no defaults; the property birthdate is read and written
 * under the JSON key "birthDate".
 */
package com.aa.swipe.network.domains.onboarding.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateAgeDto(
    @Json(name = "countryCode") val countryCode: String,
    @Json(name = "phoneNumber") val phoneNumber: String,
    @Json(name = "email") val email: String,
    @Json(name = "birthDate") val birthdate: String
)
