package com.aa.swipe.network.legacy.interstitial

import json.JsonName

/**
 * Same JSON keys as InterstitialSummary, but name and dates may be null; dates stay unparsed
 * strings.
 */
data class InterstitialEventsGetResponseSummary(
    @JsonName(name = "interstitialName")
    private val interstitialName: String?,
    @JsonName(name = "viewCount")
    private val viewCount: Int,
    @JsonName(name = "firstViewDt")
    private val firstViewDt: String?,
    @JsonName(name = "lastViewDt")
    private val lastViewDt: String?,
    @JsonName(name = "dismissCount")
    private val dismissCount: Int,
    @JsonName(name = "wasCompleted")
    private val wasCompleted: Boolean
)
