package com.aa.swipe.network.legacy.config.notification

import wx.g_2

/**
 * totalItems and items are non-null, but maxResults may be null.
 */
data class UserNotificationSettingsGetResponse(
    @param:g_2(name = "maxResults") val maxResults: Int?,
    @param:g_2(name = "totalItems") val totalItems: Int,
    @param:g_2(name = "items") val items: List<UserNotificationSettingsGetResponseItem>
)
