package com.aa.swipe.network.legacy.config.notification

import nd.CommunicationType
import nd.DeliveryType
import wx.g_2

/**
 * Every filter is nullable, so a caller may leave any of them unset.
 */
data class UserNotificationSettingsGetRequest(
    @param:g_2(name = "communicationType") val communicationType: CommunicationType?,
    @param:g_2(name = "deliveryType") val deliveryType: DeliveryType?,
    @param:g_2(name = "maxResults") val maxResults: Int?
)
