package com.aa.swipe.network.legacy.interstitial

import com.squareup.moshi.Json

/**
 * All fields are non-null; @Json fixes the keys, so renaming properties leaves the JSON
 * unchanged.
 */
data class InterstitialItem(
    @Json(name = "interstitialName")
    private val interstitialName: String,
    @Json(name = "sessionId")
    private val sessionId: String,
    @Json(name = "platformId")
    private val platformId: Int,
    @Json(name = "eventDate")
    private val eventDate: String,
    @Json(name = "eventType")
    private val eventType: Int
)
