package com.aa.swipe.network.domains.notify.dto

import com.squareup.moshi.Json

/**
 * Body of the bulk update of notification settings.
 */
data class BulkUpdateNotificationDto(
    @Json(name = "settings") val settings: List<BulkNotification>,
)
