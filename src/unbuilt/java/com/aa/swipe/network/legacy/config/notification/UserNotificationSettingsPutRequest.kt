package com.aa.swipe.network.legacy.config.notification

import nd.DigestFrequency
import wx.g_2

/**
 * digestFrequency defaults to null, so a request built with only isEnabled carries no frequency.
 */
data class UserNotificationSettingsPutRequest(
    @param:g_2(name = "isEnabled") val isEnabled: Boolean,
    @param:g_2(name = "digestFrequency") val digestFrequency: DigestFrequency? = null
)
