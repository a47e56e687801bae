/*
 * Holds one place record, which may be a city, a state or a country, decoded by Moshi from the
 * _source object of a region search hit. Each @Json name must match the server's key exactly as
 * written, including its casing. Fields not set from the JSON keep their initial values of 0, 0.0,
 * false or null.
 */
package com.aa.swipe.network.legacy.search

import com.squareup.moshi.Json

class RegionData {
    @Json(name = "StateCode")
    var stateCode: Int = 0

    @Json(name = "CityCode")
    var cityCode: Int = 0

    @Json(name = "StateName")
    var stateName: String? = null

    @Json(name = "CityName")
    var cityName: String? = null

    @Json(name = "CountryName")
    var countryName: String? = null

    @Json(name = "CountryCode")
    var countryCode: Int = 0

    @Json(name = "CityCodes")
    var cityCodes: String? = null

    @Json(name = "ShortCountryName")
    var shortCountryName: String? = null

    @Json(name = "ShortStateName")
    var shortStateName: String? = null

    /**
     * Null differs from an empty list here. numberOfZipCodes is read from its own key and is never
     * computed from this list's size, so the two can disagree.
     */
    @Json(name = "ZipCodes")
    var zipcodeList: MutableList<String>? = null

    /**
     * The keyword keys are all lowercase, unlike the capitalised keys above. Keep their casing
     * exactly as written or they will not bind.
     */
    @Json(name = "citynamekeyword")
    var citynamekeyword: String? = null

    @Json(name = "citynamekeywordonly")
    var citynamekeywordonly: String? = null

    @Json(name = "statenamekeyword")
    var statenamekeyword: String? = null

    @Json(name = "statenamekeywordonly")
    var statenamekeywordonly: String? = null

    @Json(name = "shortstatenamekeywordonly")
    var shortstatenamekeywordonly: String? = null

    @Json(name = "countrynamekeyword")
    var countrynamekeyword: String? = null

    @Json(name = "countrynamekeywordonly")
    var countrynamekeywordonly: String? = null

    /**
     * An absent coordinate also reads as 0.0, so it cannot be told apart from a real point at
     * latitude or longitude 0.
     */
    @Json(name = "Latitude")
    var latitude: Double = 0.toDouble()

    @Json(name = "Longitude")
    var longitude: Double = 0.toDouble()

    @Json(name = "numberOfZipCodes")
    var numberOfZipCodes: Int = 0

    @Json(name = "MetroID")
    var metroID: Int = 0

    @Json(name = "MajorCity")
    var isMajorCity: Boolean = false

    @Json(name = "isStateOnly")
    var isStateOnly: Boolean = false

    @Json(name = "isCountryOnly")
    var isCountryOnly: Boolean = false

    @Json(name = "DefaultDistance")
    var defaultDistance: Int = 0

    @Json(name = "DefaultCity")
    var defaultCity: Int = 0

    @Json(name = "DuplicateCityName")
    var duplicateCityName: Int = 0
}
