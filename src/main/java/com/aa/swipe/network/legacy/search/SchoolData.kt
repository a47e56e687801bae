/*
 * Holds one school record decoded from the _source of a school search hit, with each @Json key
 * matched exactly as written.
 */
package com.aa.swipe.network.legacy.search

import com.squareup.moshi.Json

class SchoolData {
    @Json(name = "cfgSchoolID")
    var cfgSchoolID: Int = 0

    @Json(name = "InstitutionName")
    var institutionName: String? = null

    @Json(name = "luSchoolTypeID")
    var luSchoolTypeID: Int = 0

    @Json(name = "Address")
    var address: String? = null

    @Json(name = "City")
    var city: String? = null

    /**
     * CityCode is typed String here but Int in RegionData. Code that compares the two must convert
     * one side.
     */
    @Json(name = "CityCode")
    var cityCode: String? = null

    @Json(name = "State")
    var state: String? = null

    @Json(name = "StateCode")
    var stateCode: Int = 0

    @Json(name = "Zip")
    var zip: String? = null

    @Json(name = "Size")
    var size: Int = 0

    @Json(name = "CountryName")
    var countryName: String? = null

    @Json(name = "CountryCode")
    var countryCode: Int = 0

    @Json(name = "schoolNameKeyword")
    var schoolNameKeyword: String? = null
}
