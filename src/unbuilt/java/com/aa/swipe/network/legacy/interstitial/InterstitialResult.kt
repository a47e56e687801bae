package com.aa.swipe.network.legacy.interstitial

import json.JsonName

/**
 * Like InterstitialEventsCollectionResponse, but maxResults is non-null and an extra items list
 * holds individual events.
 */
data class InterstitialResult(
    @JsonName(name = "maxResults")
    private val maxResults: Int,
    @JsonName(name = "pageIndex")
    private val pageIndex: Int,
    @JsonName(name = "pageSize")
    private val pageSize: Int,
    @JsonName(name = "totalItems")
    private val totalItems: Int,
    @JsonName(name = "summary")
    private val summary: List<InterstitialSummary>,
    @JsonName(name = "items")
    private val items: List<InterstitialItem>,
)
