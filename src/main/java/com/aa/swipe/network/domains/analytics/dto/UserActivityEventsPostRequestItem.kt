package com.aa.swipe.network.domains.analytics.dto

import com.squareup.moshi.Json

/**
 * One user activity event of a batch sent to the backend.
 */
data class UserActivityEventsPostRequestItem(
    @Json(name = "eventName") val eventName: String,
    @Json(name = "eventDate") val eventDate: String,
    @Json(name = "appProviderId") val appProviderId: String?,
    @Json(name = "additionalInfo") val additionalInfo: Map<String, String>,
)
