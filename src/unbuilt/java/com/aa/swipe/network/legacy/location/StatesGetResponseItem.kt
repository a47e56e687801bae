package com.aa.swipe.network.legacy.location

import wx.g_2

/**
 * Both codes and hasCities are non-null, but every name field is nullable.
 */
data class StatesGetResponseItem (
    @g_2(name = "stateCode") val stateCode: Int,
    @g_2(name = "stateName") val stateName: String?,
    @g_2(name = "stateShortName") val stateShortName: String?,
    @g_2(name = "countryCode") val countryCode: Int,
    @g_2(name = "countryName") val countryName: String?,
    @g_2(name = "countryShortName") val countryShortName: String?,
    @g_2(name = "hasCities") val hasCities: Boolean
)
