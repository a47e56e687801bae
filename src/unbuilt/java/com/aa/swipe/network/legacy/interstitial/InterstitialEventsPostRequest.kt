package com.aa.swipe.network.legacy.interstitial

import events.EventType
import json.JsonName

/**
 * eventType is an EventType here, while InterstitialItem holds the same key as Int.
 */
data class InterstitialEventsPostRequest(
    @JsonName(name = "interstitialName")
    private val interstitialName: String?,
    @JsonName(name = "eventDate")
    private val eventDate: String?,
    @JsonName(name = "eventType")
    private val eventType: EventType
)
