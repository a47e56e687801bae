package com.aa.swipe.network.legacy.config.notification

import nd.CommunicationType
import nd.DeliveryType
import nd.DigestFrequency
import nd.NotificationSettingType
import wx.g_2

/**
 * isEnabled is the only non-nullable field. Name, description, types and digestFrequency can all
 * be null and must be handled.
 */
data class UserNotificationSettingsGetResponseItem(
    @param:g_2(name = "notificationSettingType") val notificationSettingType: NotificationSettingType?,
    @param:g_2(name = "name") val name: String?,
    @param:g_2(name = "description") val description: String?,
    @param:g_2(name = "communicationType") val communicationType: CommunicationType?,
    @param:g_2(name = "deliveryType") val deliveryType: DeliveryType?,
    @param:g_2(name = "isEnabled") val isEnabled: Boolean,
    @param:g_2(name = "digestFrequency") val digestFrequency: DigestFrequency?
)
