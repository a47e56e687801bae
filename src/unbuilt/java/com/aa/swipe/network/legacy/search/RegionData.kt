package com.aa.swipe.network.legacy.search

import wx.g_2

/**
 * Int, Double and Boolean fields default to 0 or false, so an absent value reads the same as a
 * real zero or false.
 */
class RegionData {
    @g_2(name = "StateCode")
    var stateCode: Int = 0

    @g_2(name = "CityCode")
    var cityCode: Int = 0

    @g_2(name = "StateName")
    var stateName: String? = null

    @g_2(name = "CityName")
    var cityName: String? = null

    @g_2(name = "CountryName")
    var countryName: String? = null

    @g_2(name = "CountryCode")
    var countryCode: Int = 0

    @g_2(name = "CityCodes")
    var cityCodes: String? = null

    @g_2(name = "ShortCountryName")
    var shortCountryName: String? = null

    @g_2(name = "ShortStateName")
    var shortStateName: String? = null

    @g_2(name = "ZipCodes")
    var zipcodeList: MutableList<String>? = null

    /**
     * The keyword names are lowercase while most others are PascalCase; keep each annotated name
     * exactly as written.
     */
    @g_2(name = "citynamekeyword")
    var citynamekeyword: String? = null

    @g_2(name = "citynamekeywordonly")
    var citynamekeywordonly: String? = null

    @g_2(name = "statenamekeyword")
    var statenamekeyword: String? = null

    @g_2(name = "statenamekeywordonly")
    var statenamekeywordonly: String? = null

    @g_2(name = "shortstatenamekeywordonly")
    var shortstatenamekeywordonly: String? = null

    @g_2(name = "countrynamekeyword")
    var countrynamekeyword: String? = null

    @g_2(name = "countrynamekeywordonly")
    var countrynamekeywordonly: String? = null

    /**
     * A default of 0.0 is itself a valid coordinate.
     */
    @g_2(name = "Latitude")
    var latitude: Double = 0.toDouble()

    @g_2(name = "Longitude")
    var longitude: Double = 0.toDouble()

    @g_2(name = "numberOfZipCodes")
    var numberOfZipCodes: Int = 0

    @g_2(name = "MetroID")
    var metroID: Int = 0

    @g_2(name = "MajorCity")
    var isMajorCity: Boolean = false

    @g_2(name = "isStateOnly")
    var isStateOnly: Boolean = false

    @g_2(name = "isCountryOnly")
    var isCountryOnly: Boolean = false

    @g_2(name = "DefaultDistance")
    var defaultDistance: Int = 0

    @g_2(name = "DefaultCity")
    var defaultCity: Int = 0

    @g_2(name = "DuplicateCityName")
    var duplicateCityName: Int = 0
}
