package com.aa.swipe.network.legacy.profile

import presentation.BadgeVerificationStatus
import wx.g_2

/**
 * Unlike the phone verification response, badgeVerificationStatus here is nullable;
 * isPhoneBadgeVerified is not.
 */
data class ProfilePresentationPhoneVerificationsStatusGetResponseItem(
    @g_2(name = "userId")
    val userId: String?,
    @g_2(name = "badgeVerificationStatus")
    val badgeVerificationStatus: BadgeVerificationStatus?,
    @g_2(name = "isPhoneBadgeVerified")
    val isPhoneBadgeVerified: Boolean,
)
