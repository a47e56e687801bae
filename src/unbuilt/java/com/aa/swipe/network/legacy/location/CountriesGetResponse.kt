package com.aa.swipe.network.legacy.location

import json.JsonName

/**
 * countryCode is an Int here but a Short in CitiesGetResponseItem, which holds at most 32767.
 */
data class CountriesGetResponse(
    @JsonName(name = "countryCode")
    val countryCode: Int,
    @JsonName(name = "name")
    val name: String?,
    @JsonName(name = "shortName")
    val shortName: String?,
    @JsonName(name = "iso2Code")
    val iso2Code: String?,
    @JsonName(name = "hasStates")
    val hasStates: Boolean,
    @JsonName(name = "hasCities")
    val hasCities: Boolean
)
