package com.aa.swipe.network.legacy.profile

import wx.g_2

/**
 * Type and status are raw Ints. Unlike its sibling models, this class is not Serializable.
 */
data class UserCertificationItem(
    @g_2(name = "certificateType") val certificateType: Int,
    @g_2(name = "approvalStatus") val approvalStatus: Int,
)
