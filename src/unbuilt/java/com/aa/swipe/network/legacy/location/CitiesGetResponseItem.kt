package com.aa.swipe.network.legacy.location

import json.JsonName

/**
 * countryCode is a Short and stateCode a Byte, narrower than Location's Int? fields. A Byte holds
 * only -128 to 127.
 */
data class CitiesGetResponseItem(
    @JsonName(name = "countryCode")
    val countryCode: Short,
    @JsonName(name = "countryName")
    val countryName: String?,
    @JsonName(name = "countryShortName")
    val countryShortName: String?,
    @JsonName(name = "stateCode")
    val stateCode: Byte,
    @JsonName(name = "stateName")
    val stateName: String?,
    @JsonName(name = "stateShortName")
    val stateShortName: String?,
    @JsonName(name = "cityCode")
    val cityCode: Int,
    @JsonName(name = "cityName")
    val cityName: String?,
    @JsonName(name = "cbsaCode")
    val cbsaCode: Int,
    @JsonName(name = "postalCode")
    val postalCode: String?,
    @JsonName(name = "displayName")
    val displayName: String?
)
