package com.aa.swipe.network.domains.notify.service

import javax.inject.Provider
import com.aa.swipe.network.domains.notify.dto.BulkNotification
import com.aa.swipe.network.domains.notify.dto.BulkUpdateNotificationDto
import com.aa.swipe.network.domains.notify.dto.NotifyTokenDto
import com.aa.swipe.network.domains.notify.dto.UpdateNotificationSettingDto
import com.aa.swipe.network.retrofit.BaseApiRepository
import com.squareup.moshi.Moshi
import notifications.api.NotificationSettingsApi

internal class NotifyRepository(
    api: Provider<NotificationSettingsApi>,
    moshi: Moshi
) : BaseApiRepository<NotificationSettingsApi>(api, moshi) {

    /**
     * The write calls pass retry = true; the two reads use mapContent instead of map.
     */
    suspend fun bulkUpdateNotifications(notifications: List<BulkNotification>) = map(retry = true) {
        fetchApi().bulkUpdateNotifications(BulkUpdateNotificationDto(notifications))
    }

    suspend fun getEmailSettings() = mapContent {
        fetchApi().getNotificationSettings(NOTIFICATION_TYPE_EMAIL)
    }

    suspend fun getPushSettings() = mapContent {
        fetchApi().getNotificationSettings(NOTIFICATION_TYPE_PUSH)
    }

    suspend fun updateEmailSetting(name: String, enabled: Boolean) = map(retry = true) {
        // Only the enabled flag is sent; the second field is always null here.
        fetchApi().updateNotificationSettings(name, NOTIFICATION_TYPE_EMAIL,
            UpdateNotificationSettingDto(enabled, null))
    }

    suspend fun registerNotifyToken(dto: NotifyTokenDto) = map(retry = true) {
        fetchApi().updatePushToken(dto)
    }

    suspend fun updatePushSetting(name: String, enabled: Boolean) = map(retry = true) {
        fetchApi().updateNotificationSettings(name, NOTIFICATION_TYPE_PUSH,
            UpdateNotificationSettingDto(enabled, null))
    }

    /**
     * Email and push share the same endpoints and differ only by these type strings.
     */
    companion object {
        private const val NOTIFICATION_TYPE_PUSH = "PushNotification"
        private const val NOTIFICATION_TYPE_EMAIL = "Email"
    }
}
