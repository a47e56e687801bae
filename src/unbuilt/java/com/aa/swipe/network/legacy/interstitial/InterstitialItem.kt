package com.aa.swipe.network.legacy.interstitial

import json.JsonName

/**
 * All fields are non-null; JsonName fixes the keys, so renaming properties leaves the JSON
 * unchanged.
 */
data class InterstitialItem(
    @JsonName(name = "interstitialName")
    private val interstitialName: String,
    @JsonName(name = "sessionId")
    private val sessionId: String,
    @JsonName(name = "platformId")
    private val platformId: Int,
    @JsonName(name = "eventDate")
    private val eventDate: String,
    @JsonName(name = "eventType")
    private val eventType: Int
)
