/*
 * Response wrapper for notification settings, in which totalItems and the items list are required
 * and maxResults is nullable.
 */
package com.aa.swipe.network.legacy.config.notification

import com.squareup.moshi.Json

data class UserNotificationSettingsGetResponse(
    @param:Json(name = "maxResults") val maxResults: Int?,
    @param:Json(name = "totalItems") val totalItems: Int,
    @param:Json(name = "items") val items: List<UserNotificationSettingsGetResponseItem>
)
