/*
 * Request body for posting one interstitial event. The name and date are nullable Strings, and
 * eventType holds an EventType rather than InterstitialItem's Int code.
 */
package com.aa.swipe.network.legacy.interstitial

import events.EventType
import com.squareup.moshi.Json

data class InterstitialEventsPostRequest(
    @Json(name = "interstitialName")
    private val interstitialName: String?,
    @Json(name = "eventDate")
    private val eventDate: String?,
    @Json(name = "eventType")
    private val eventType: EventType
)
