package com.aa.swipe.network.domains.notify.dto

import com.squareup.moshi.Json

/**
 * One setting of a bulk update: the setting's name, the channel it belongs to and its new state.
 */
data class BulkNotification(
    @Json(name = "notificationSettingType") val name: String,
    @Json(name = "communicationType") val communicationType: String,
    @Json(name = "isEnabled") val isEnabled: Boolean,
)
