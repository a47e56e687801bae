package com.aa.swipe.network.legacy.settings

import profile.ProfileVisibility
import wx.g_2

/**
 * Only profileVisibility and timeZoneOffsetMinutes are nullable and need absence handling; the
 * five boolean settings always hold a value.
 */
data class UserSettingsGetResponse(
    @g_2(name = "optinForSpotlight")
    val optinForSpotlight: Boolean,
    @g_2(name = "optinForPartnerCrossSell")
    val optinForPartnerCrossSell: Boolean,
    @g_2(name = "enableImVisibility")
    val enableImVisibility: Boolean,
    @g_2(name = "discloseLocation")
    val discloseLocation: Boolean,
    @g_2(name = "optInForFlyBy")
    val optInForFlyBy: Boolean,
    @g_2(name = "profileVisibility")
    val profileVisibility: ProfileVisibility?,
    @g_2(name = "timeZoneOffsetMinutes")
    val timeZoneOffsetMinutes: Int?
)
