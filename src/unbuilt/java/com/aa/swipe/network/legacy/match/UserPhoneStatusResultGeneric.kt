package com.aa.swipe.network.legacy.match

import wx.g_2

class UserPhoneStatusResultGeneric {
    /**
     * Defaults to 0, so an unset status cannot be told from 0.
     */
    @g_2(name = "verificationStatus")
    private var phoneVerificationStatus = 0

    @g_2(name = "phoneNumber")
    private var phoneNumber: String? = null

    @g_2(name = "isRegistrationRequired")
    private var isRegistrationRequired: Boolean? = null
}
