/*
 * Holds one country's display name, ISO two-letter code and phone code, mapped from JSON keys by
 * Moshi.
 */
package com.aa.swipe.network.domains.auth.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryCode(
    @Json(name = "countryName")
    val name: String,
    @Json(name = "iso2Code")
    val isoAlpha2: String,
    @Json(name = "phoneCountryCode")
    val code: String,
)
