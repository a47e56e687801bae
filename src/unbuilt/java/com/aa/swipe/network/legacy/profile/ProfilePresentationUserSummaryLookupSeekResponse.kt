package com.aa.swipe.network.legacy.profile

import com.aa.swipe.network.domains.profile.model.Gender
import wx.g_2

/**
 * lAge and uAge are Byte, so each must fit within -128 to 127.
 */
data class ProfilePresentationUserSummaryLookupSeekResponse(
    @g_2(name = "lAge")
    val lAge: Byte,
    @g_2(name = "uAge")
    val uAge: Byte,
    @g_2(name = "gender")
    val gender: Gender,
    @g_2(name = "location")
    val location: ProfilePresentationUserSummaryLookupLocationResponse,
    @g_2(name = "withinRadius")
    val withinRadius: Int,
)
