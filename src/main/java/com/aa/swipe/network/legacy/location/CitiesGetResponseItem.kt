/*
 * Moshi model of one city entry, carrying country, state and city codes with their names, plus
 * cbsaCode, postal code and display name.
 */
package com.aa.swipe.network.legacy.location

import com.squareup.moshi.Json

/**
 * Every String field is nullable while numeric codes are not, and stateCode is a Byte, so it holds
 * only -128..127.
 */
data class CitiesGetResponseItem(
    @Json(name = "countryCode")
    val countryCode: Short,
    @Json(name = "countryName")
    val countryName: String?,
    @Json(name = "countryShortName")
    val countryShortName: String?,
    @Json(name = "stateCode")
    val stateCode: Byte,
    @Json(name = "stateName")
    val stateName: String?,
    @Json(name = "stateShortName")
    val stateShortName: String?,
    @Json(name = "cityCode")
    val cityCode: Int,
    @Json(name = "cityName")
    val cityName: String?,
    @Json(name = "cbsaCode")
    val cbsaCode: Int,
    @Json(name = "postalCode")
    val postalCode: String?,
    @Json(name = "displayName")
    val displayName: String?
)
