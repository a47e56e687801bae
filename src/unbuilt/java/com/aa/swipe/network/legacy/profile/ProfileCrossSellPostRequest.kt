package com.aa.swipe.network.legacy.profile

import wx.g_2

/**
 * Both values may be null and stay private. With no equals, instances compare by identity.
 */
class ProfileCrossSellPostRequest(
    @g_2(name = "targetPassword")
    private val targetPassword: String?,

    @g_2(name = "trackingId")
    private val trackingId: String?
) {
}
