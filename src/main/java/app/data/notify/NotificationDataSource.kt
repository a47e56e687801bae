/*
 * Wraps a NotifyRepository and forwards each suspend call to it, returning its ApiResponse
 * unchanged. It holds no state, so calls can come in any order. Settings calls are split between
 * the repository's email and push endpoints.
 */
package app.data.notify

import com.aa.swipe.network.domains.notify.dto.BulkNotification
import com.aa.swipe.network.domains.notify.dto.NotifyTokenDto
import com.aa.swipe.network.domains.notify.model.UserNotificationSettings
import com.aa.swipe.network.domains.notify.service.NotifyRepository
import com.aa.swipe.network.retrofit.ApiResponse

class NotificationDataSource(private val service: NotifyRepository) {

    suspend fun sendBulkNotifications(notifications: List<BulkNotification>): ApiResponse<Void> =
        service.bulkUpdateNotifications(notifications)

    /**
     * Reads the email settings.
     */
    suspend fun getNotificationSettings(): ApiResponse<UserNotificationSettings> =
        service.getEmailSettings()

    /**
     * Reads the push settings, which come back as the same UserNotificationSettings type as the
     * email read.
     */
    suspend fun refreshNotificationSettings(): ApiResponse<UserNotificationSettings> =
        service.getPushSettings()

    suspend fun updateNotificationSetting(name: String, enabled: Boolean): ApiResponse<Void> =
        service.updateEmailSetting(name, enabled)

    /**
     * Packs the token and app version into a NotifyTokenDto before sending.
     */
    suspend fun registerNotifyToken(token: String, appVersion: String): ApiResponse<Void> =
        service.registerNotifyToken(NotifyTokenDto(token, appVersion))

    suspend fun updateNotificationPreference(name: String, enabled: Boolean): ApiResponse<Void> =
        service.updatePushSetting(name, enabled)
}
