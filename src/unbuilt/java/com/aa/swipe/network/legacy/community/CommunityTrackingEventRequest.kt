package com.aa.swipe.network.legacy.community

import community.CommunityTrackingEventType
import json.JsonName

/**
 * All three fields are non-null; eventDate travels as a preformatted string.
 */
data class CommunityTrackingEventRequest(
    @JsonName(name = "trackingId") val trackingId: String,
    @JsonName(name = "eventDate") val eventDate: String,
    @JsonName(name = "eventType") val eventType: CommunityTrackingEventType,
)
