package com.aa.swipe.network.legacy.profile

import wx.g_2

/**
 * Both values are non-null, unlike ProfileCrossSellPostRequest, and data class equality compares
 * them.
 */
data class ProfileCrossSellRequest(

    @g_2(name = "targetPassword")
    val targetPassword: String,

    @g_2(name = "trackingId")
    val trackingId: String)
