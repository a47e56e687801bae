package com.aa.swipe.network.domains.analytics.dto

import com.squareup.moshi.Json

/**
 * A push notification event (received, opened, dismissed) sent to the application event tracking
 * endpoint.
 */
data class NotificationEventsPostRequestItem(
    @Json(name = "eventName") val eventName: String,
    @Json(name = "eventDate") val eventDate: String,
    @Json(name = "appProviderId") val appProviderId: String?,
    @Json(name = "otherUserId") val otherUserId: String?,
    @Json(name = "additionalInfo") val additionalInfo: Map<String, String>,
)
