package com.aa.swipe.network.legacy.interstitial

import json.JsonName

/**
 * Non-null twin of InterstitialEventsGetResponseSummary with the same JSON keys; dates are kept as
 * unparsed strings.
 */
data class InterstitialSummary(
    @JsonName(name = "interstitialName")
    private val interstitialName: String,
    @JsonName(name = "viewCount")
    private val viewCount: Int,
    @JsonName(name = "firstViewDt")
    private val firstViewDt: String,
    @JsonName(name = "lastViewDt")
    private val lastViewDt: String,
    @JsonName(name = "dismissCount")
    private val dismissCount: Int,
    @JsonName(name = "wasCompleted")
    private val wasCompleted: Boolean,
)
