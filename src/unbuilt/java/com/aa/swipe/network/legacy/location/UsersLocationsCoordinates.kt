package com.aa.swipe.network.legacy.location

import wx.g_2

/**
 * Both coordinates are non-null Doubles, and no range is checked here.
 */
data class UsersLocationsCoordinates(
    @g_2(name = "latitude") val latitude: Double,
    @g_2(name = "longitude") val longitude: Double
)
