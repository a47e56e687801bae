package com.aa.swipe.network.legacy.profile

import presentation.BadgeVerificationStatus
import presentation.PhoneVerificationStatus
import wx.g_2

/**
 * Only phoneNumber may be null; both statuses and isRegistrationRequired are declared non-null.
 */
data class ProfilePresentationPhoneVerificationsGetResponse(
    @g_2(name = "phoneNumber")
    val phoneNumber: String?,
    @g_2(name = "verificationStatus")
    val verificationStatus: PhoneVerificationStatus,
    @g_2(name = "badgeVerificationStatus")
    val badgeVerificationStatus: BadgeVerificationStatus,
    @g_2(name = "isRegistrationRequired")
    val isRegistrationRequired: Boolean,
)
