/*
 * One college entry: a required Int id plus nullable name and codes. State and country codes are
 * Byte, so they hold only -128 through 127.
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json

data class ProfilePresentationCollegesGetResponseItem(
    @Json(name = "id")
    val id:Int,
    @Json(name = "name")
    val name:String?,
    @Json(name = "cityCode")
    val cityCode:Int?,
    @Json(name = "stateCode")
    val stateCode:Byte?,
    @Json(name = "countryCode")
    val countryCode:Byte?
)
