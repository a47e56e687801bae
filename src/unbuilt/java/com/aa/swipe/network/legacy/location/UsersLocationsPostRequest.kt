package com.aa.swipe.network.legacy.location

import wx.g_2

/**
 * isPassive is nullable so it can be left unset, but locations is required.
 */
data class UsersLocationsPostRequest(
    @g_2(name = "isPassive") val isPassive: Boolean?,
    @g_2(name = "locations") val locations: List<UsersLocationsCoordinates>
)
