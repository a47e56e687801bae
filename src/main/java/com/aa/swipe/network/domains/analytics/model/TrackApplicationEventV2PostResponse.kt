package com.aa.swipe.network.domains.analytics.model

import com.squareup.moshi.Json

/**
 * The backend's answer to an application event: the id it stored the event under.
 */
data class TrackApplicationEventV2PostResponse(
    @Json(name = "eventId") val eventId: String?,
)
