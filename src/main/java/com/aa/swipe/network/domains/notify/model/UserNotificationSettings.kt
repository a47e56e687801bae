package com.aa.swipe.network.domains.notify.model

import com.squareup.moshi.JsonClass

/**
 * The user's notification settings of one channel (UserNotificationSettingsJsonAdapter reads it).
 */
@JsonClass(generateAdapter = true)
data class UserNotificationSettings(
    val maxResults: Int,
    val totalItems: Int,
    val items: List<UserNotificationSetting>? = null,
)
