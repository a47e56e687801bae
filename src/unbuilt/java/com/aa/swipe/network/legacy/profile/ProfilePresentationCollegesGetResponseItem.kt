package com.aa.swipe.network.legacy.profile

import json.JsonName

/**
 * stateCode and countryCode are Byte, so they must fit in -128..127. Only id is required.
 */
data class ProfilePresentationCollegesGetResponseItem(
    @JsonName(name = "id")
    val id:Int,
    @JsonName(name = "name")
    val name:String?,
    @JsonName(name = "cityCode")
    val cityCode:Int?,
    @JsonName(name = "stateCode")
    val stateCode:Byte?,
    @JsonName(name = "countryCode")
    val countryCode:Byte?
)
