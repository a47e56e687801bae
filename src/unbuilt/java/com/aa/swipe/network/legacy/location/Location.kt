package com.aa.swipe.network.legacy.location

import java.io.Serializable

import json.JsonName

/**
 * Every field is a nullable var that defaults to null, so a Location can start empty and be filled
 * one field at a time. Being Serializable, it can pass whole through Java serialization.
 */
class Location : Serializable {
    @JsonName(name = "cityCode")
    var cityCode: Int? = null

    @JsonName(name = "cityName")
    var cityName: String? = null

    @JsonName(name = "countryCode")
    var countryCode: Int? = null

    @JsonName(name = "countryName")
    var countryName: String? = null

    @JsonName(name = "countryShortName")
    var countryShortName: String? = null

    @JsonName(name = "displayName")
    var displayName: String? = null

    @JsonName(name = "postalCode")
    var postalCode: String? = null

    @JsonName(name = "stateCode")
    var stateCode: Int? = null

    @JsonName(name = "stateName")
    var stateName: String? = null

    @JsonName(name = "stateShortName")
    var stateShortName: String? = null
}
