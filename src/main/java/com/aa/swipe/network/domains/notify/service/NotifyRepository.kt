/*
 * Wraps NotificationSettingsApi calls for email and push notification settings and push token
 * registration, each run through the execute helper inherited from BaseApiRepository. The settings
 * reads and the per-setting updates differ only in the type string passed to the API, taken from
 * the companion constants.
 */
package com.aa.swipe.network.domains.notify.service

import javax.inject.Provider
import com.aa.swipe.network.domains.notify.dto.BulkNotification
import com.aa.swipe.network.domains.notify.dto.BulkUpdateNotificationDto
import com.aa.swipe.network.domains.notify.dto.NotifyTokenDto
import com.aa.swipe.network.legacy.config.notification.UserNotificationSettingsPutRequest
import com.aa.swipe.network.retrofit.BaseApiRepository
import com.squareup.moshi.Moshi
import notifications.api.NotificationSettingsApi

class NotifyRepository(
    api: Provider<NotificationSettingsApi>,
    moshi: Moshi
) : BaseApiRepository<NotificationSettingsApi>(api, moshi) {

    /**
     * Every write call here passes isNeedRetry = true; the two reads use execute's default for it.
     */
    suspend fun bulkUpdateNotifications(notifications: List<BulkNotification>) = execute(isNeedRetry = true) {
        api.bulkUpdateNotifications(BulkUpdateNotificationDto(notifications))
    }

    suspend fun getEmailSettings() = execute {
        api.getNotificationSettings(NOTIFICATION_TYPE_EMAIL)
    }

    suspend fun getPushSettings() = execute {
        api.getNotificationSettings(NOTIFICATION_TYPE_PUSH)
    }

    /**
     * Only the enabled flag is set; the request's second argument is always null in both update
     * methods.
     */
    suspend fun updateEmailSetting(name: String, enabled: Boolean) = execute(isNeedRetry = true) {
        api.updateNotificationSettings(name, NOTIFICATION_TYPE_EMAIL,
            UserNotificationSettingsPutRequest(enabled, null))
    }

    suspend fun registerNotifyToken(dto: NotifyTokenDto) = execute(isNeedRetry = true) {
        api.updatePushToken(dto)
    }

    suspend fun updatePushSetting(name: String, enabled: Boolean) = execute(isNeedRetry = true) {
        api.updateNotificationSettings(name, NOTIFICATION_TYPE_PUSH,
            UserNotificationSettingsPutRequest(enabled, null))
    }

    companion object {
        private const val NOTIFICATION_TYPE_PUSH = "PushNotification"
        private const val NOTIFICATION_TYPE_EMAIL = "Email"
    }
}
