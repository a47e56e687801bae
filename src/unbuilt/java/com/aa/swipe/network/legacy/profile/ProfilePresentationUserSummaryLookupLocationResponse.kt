package com.aa.swipe.network.legacy.profile

import wx.g_2

/**
 * The three numeric codes are non-null, while every text field, including postalCode and
 * displayName, may be null, so callers must handle missing text.
 */
data class ProfilePresentationUserSummaryLookupLocationResponse(
    @g_2(name = "cityCode")
    val cityCode: Int,
    @g_2(name = "stateCode")
    val stateCode: Int,
    @g_2(name = "countryCode")
    val countryCode: Int,
    @g_2(name = "postalCode")
    val postalCode: String?,
    @g_2(name = "cityName")
    val cityName: String?,
    @g_2(name = "stateShortName")
    val stateShortName: String?,
    @g_2(name = "stateName")
    val stateName: String?,
    @g_2(name = "countryShortName")
    val countryShortName: String?,
    @g_2(name = "countryName")
    val countryName: String?,
    @g_2(name = "displayName")
    val displayName: String?,
)
