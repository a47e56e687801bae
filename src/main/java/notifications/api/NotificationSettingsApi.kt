package notifications.api

import com.aa.swipe.network.domains.notify.dto.BulkUpdateNotificationDto
import com.aa.swipe.network.domains.notify.dto.NotifyTokenDto
import com.aa.swipe.network.legacy.config.notification.UserNotificationSettingsPutRequest
import com.aa.swipe.network.domains.notify.model.UserNotificationSettings
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Server API for managing the user's notification settings.
 */
interface NotificationSettingsApi {
    /**
     * This prompts server API to update user notification settings.
     *
     * @param settingType - The type of notification setting to be updated.
     * @param communicationType - Type of communication
     * @param body - updated notification setting
     */
    @PUT("/api/usernotificationsettings")
    suspend fun updateNotificationSettings(
        @Query("notificationSettingType") settingType: String,
        @Query("communicationType") communicationType: String,
        @Body body: UserNotificationSettingsPutRequest,
    ): Response<Void>

    /**
     * Fetches the user's notification settings for a communication type.
     *
     * @param communicationType - Type of communication
     */
    @GET("/api/usernotificationsettings")
    @Headers("Accept-Version: 1")
    suspend fun getNotificationSettings(
        @Query("communicationType") communicationType: String,
    ): Response<UserNotificationSettings>

    /**
     * Sends the push notification token to the server.
     *
     * @param body - push notification token
     */
    @Headers("Accept-Version: 1")
    @POST("api/userpushnotificationsettings/updatetoken")
    suspend fun updatePushToken(
        @Body body: NotifyTokenDto,
    ): Response<Void>

    /**
     * Sends a bulk update of notification settings.
     *
     * @param body - notification settings
     */
    @POST("/api/usernotificationsettings/bulkupdate")
    suspend fun bulkUpdateNotifications(
        @Body body: BulkUpdateNotificationDto,
    ): Response<Void>
}
