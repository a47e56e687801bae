package com.aa.swipe.network.legacy.search

import wx.g_2

/**
 * Int fields default to 0, so an absent value reads the same as zero.
 */
class SchoolData {
    @g_2(name = "cfgSchoolID")
    var cfgSchoolID: Int = 0

    @g_2(name = "InstitutionName")
    var institutionName: String? = null

    @g_2(name = "luSchoolTypeID")
    var luSchoolTypeID: Int = 0

    @g_2(name = "Address")
    var address: String? = null

    @g_2(name = "City")
    var city: String? = null

    /**
     * CityCode is a String here, while RegionData holds it as an Int.
     */
    @g_2(name = "CityCode")
    var cityCode: String? = null

    @g_2(name = "State")
    var state: String? = null

    @g_2(name = "StateCode")
    var stateCode: Int = 0

    @g_2(name = "Zip")
    var zip: String? = null

    @g_2(name = "Size")
    var size: Int = 0

    @g_2(name = "CountryName")
    var countryName: String? = null

    @g_2(name = "CountryCode")
    var countryCode: Int = 0

    @g_2(name = "schoolNameKeyword")
    var schoolNameKeyword: String? = null
}
