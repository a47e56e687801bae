package com.aa.swipe.network.domains.notify.model

import com.squareup.moshi.Json

/**
 * One notification setting of the user on one channel.
 */
data class UserNotificationSetting(
    @Json(name = "notificationSettingType") val type: String,
    @Json(name = "name") val title: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "isEnabled") var enabled: Boolean,
)
