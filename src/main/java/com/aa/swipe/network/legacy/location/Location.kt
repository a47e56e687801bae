/*
 * Mutable, Java-serializable location holder that Moshi can fill from JSON; every field starts as
 * null, so absent keys leave it unset.
 */
package com.aa.swipe.network.legacy.location

import java.io.Serializable

import com.squareup.moshi.Json

/**
 * Not a data class, so equals and hashCode are identity-based; codes are nullable Int here, unlike
 * the Short and Byte codes in city items.
 */
class Location : Serializable {
    @Json(name = "cityCode")
    var cityCode: Int? = null

    @Json(name = "cityName")
    var cityName: String? = null

    @Json(name = "countryCode")
    var countryCode: Int? = null

    @Json(name = "countryName")
    var countryName: String? = null

    @Json(name = "countryShortName")
    var countryShortName: String? = null

    @Json(name = "displayName")
    var displayName: String? = null

    @Json(name = "postalCode")
    var postalCode: String? = null

    @Json(name = "stateCode")
    var stateCode: Int? = null

    @Json(name = "stateName")
    var stateName: String? = null

    @Json(name = "stateShortName")
    var stateShortName: String? = null
}
