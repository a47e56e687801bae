/*
 * Request body for one community tracking event; eventDate is a plain string whose format the
 * caller supplies.
 */
package com.aa.swipe.network.legacy.community

import community.CommunityTrackingEventType
import com.squareup.moshi.Json

data class CommunityTrackingEventRequest(
    @Json(name = "trackingId") val trackingId: String,
    @Json(name = "eventDate") val eventDate: String,
    @Json(name = "eventType") val eventType: CommunityTrackingEventType,
)
