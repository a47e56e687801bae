/*
 * One state entry read by Moshi: numeric state and country codes, optional full and short names,
 * and a flag for whether the state has cities.
 */
package com.aa.swipe.network.legacy.location

import com.squareup.moshi.Json

data class StatesGetResponseItem (
    @Json(name = "stateCode") val stateCode: Int,
    @Json(name = "stateName") val stateName: String?,
    @Json(name = "stateShortName") val stateShortName: String?,
    @Json(name = "countryCode") val countryCode: Int,
    @Json(name = "countryName") val countryName: String?,
    @Json(name = "countryShortName") val countryShortName: String?,
    @Json(name = "hasCities") val hasCities: Boolean
)
