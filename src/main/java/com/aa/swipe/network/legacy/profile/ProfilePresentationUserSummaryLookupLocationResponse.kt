/*
 * Holds a location record that Moshi decodes from JSON, each property bound to the key named in
 * its Json annotation.
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json

/**
 * The city, state and country codes are non-null Ints, while the postal code and every name field
 * are nullable Strings.
 */
data class ProfilePresentationUserSummaryLookupLocationResponse(
    @Json(name = "cityCode")
    val cityCode: Int,
    @Json(name = "stateCode")
    val stateCode: Int,
    @Json(name = "countryCode")
    val countryCode: Int,
    @Json(name = "postalCode")
    val postalCode: String?,
    @Json(name = "cityName")
    val cityName: String?,
    @Json(name = "stateShortName")
    val stateShortName: String?,
    @Json(name = "stateName")
    val stateName: String?,
    @Json(name = "countryShortName")
    val countryShortName: String?,
    @Json(name = "countryName")
    val countryName: String?,
    @Json(name = "displayName")
    val displayName: String?,
)
