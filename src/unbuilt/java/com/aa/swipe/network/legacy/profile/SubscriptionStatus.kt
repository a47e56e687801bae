package com.aa.swipe.network.legacy.profile

import java.io.Serializable

import wx.g_2

/**
 * Both fields are non-null and read-only once constructed.
 */
data class SubscriptionStatus(
    @g_2(name = "userId") val userId: String,
    @g_2(name = "isPaidMember") val isPaidMember: Boolean,
) : Serializable
