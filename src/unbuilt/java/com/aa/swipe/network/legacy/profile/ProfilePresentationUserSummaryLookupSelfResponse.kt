package com.aa.swipe.network.legacy.profile

import com.aa.swipe.network.domains.profile.model.Gender
import wx.g_2

/**
 * Age is an Int here, unlike the Byte ages in the seek response.
 */
data class ProfilePresentationUserSummaryLookupSelfResponse(
    @g_2(name = "age")
    val age: Int,
    @g_2(name = "height")
    val height: Int,
    @g_2(name = "gender")
    val gender: Gender,
    @g_2(name = "location")
    val location: ProfilePresentationUserSummaryLookupLocationResponse,
)
