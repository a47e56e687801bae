package com.aa.swipe.network.legacy.profile

import wx.g_2

/**
 * isPaidMember is a non-null Boolean; only userId may be null.
 */
data class ProfilePresentationSubscriptionsStatusGetResponseItem(
    @g_2(name = "userId")
    val userId: String?,
    @g_2(name = "isPaidMember")
    val isPaidMember: Boolean,
)
