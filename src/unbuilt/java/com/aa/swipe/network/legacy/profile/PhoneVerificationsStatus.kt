package com.aa.swipe.network.legacy.profile

import java.io.Serializable
import wx.g_2

/**
 * userId has no default and follows defaulted parameters, so Kotlin callers must name it or pass
 * all three.
 */
data class PhoneVerificationsStatus(

    @g_2(name = "badgeVerificationStatus") val badgeVerificationStatus: Int = 0,
    @g_2(name = "isPhoneBadgeVerified") val isPhoneBadgeVerified: Boolean = false,
    @g_2(name = "userId") val userId: String
) : Serializable
