package com.aa.swipe.network.legacy.profile

import wx.g_2
import zd.VerificationType

/**
 * id and badgeUri may be null; verificationType and isVisible may not.
 */
data class ProfilePresentationUserVerificationsGetResponse(
    @g_2(name = "id")
    val id: String?,
    @g_2(name = "verificationType")
    val verificationType: VerificationType,
    @g_2(name = "isVisible")
    val isVisible: Boolean,
    @g_2(name = "badgeUri")
    val badgeUri: String?,
)
