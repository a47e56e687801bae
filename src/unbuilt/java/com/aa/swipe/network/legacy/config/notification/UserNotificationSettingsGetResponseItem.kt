/*
 * Moshi model of one notification setting returned by the settings query, holding its type,
 * display name and description, communication and delivery types, enabled flag and digest
 * frequency.
 */
package com.aa.swipe.network.legacy.config.notification

import nd.CommunicationType
import nd.DeliveryType
import nd.DigestFrequency
import nd.NotificationSettingType
import com.squareup.moshi.Json

data class UserNotificationSettingsGetResponseItem(
    @param:Json(name = "notificationSettingType") val notificationSettingType: NotificationSettingType?,
    @param:Json(name = "name") val name: String?,
    @param:Json(name = "description") val description: String?,
    @param:Json(name = "communicationType") val communicationType: CommunicationType?,
    @param:Json(name = "deliveryType") val deliveryType: DeliveryType?,
    @param:Json(name = "isEnabled") val isEnabled: Boolean,
    @param:Json(name = "digestFrequency") val digestFrequency: DigestFrequency?
)
