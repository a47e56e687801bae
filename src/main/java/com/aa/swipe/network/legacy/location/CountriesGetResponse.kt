/*
 * Moshi model of one country: an Int code, optional names and iso2Code, and flags telling whether
 * it has states and cities.
 */
package com.aa.swipe.network.legacy.location

import com.squareup.moshi.Json

data class CountriesGetResponse(
    @Json(name = "countryCode")
    val countryCode: Int,
    @Json(name = "name")
    val name: String?,
    @Json(name = "shortName")
    val shortName: String?,
    @Json(name = "iso2Code")
    val iso2Code: String?,
    @Json(name = "hasStates")
    val hasStates: Boolean,
    @Json(name = "hasCities")
    val hasCities: Boolean
)
