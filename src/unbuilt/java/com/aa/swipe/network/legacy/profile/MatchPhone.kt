package com.aa.swipe.network.legacy.profile

import java.io.Serializable
import wx.g_2

/**
 * The property smsVerificationStatus is bound to the key badgeVerificationStatus, the same key
 * PhoneVerificationsStatus uses.
 */
data class MatchPhone(

    @g_2(name = "phoneNumber") val phoneNumber : String,
    @g_2(name = "verificationStatus") val verificationStatus : Int = 0,
    @g_2(name = "badgeVerificationStatus") val smsVerificationStatus: Int = 0
): Serializable
