package com.aa.swipe.network.legacy.interstitial

import json.JsonName

/**
 * Paged summary list; maxResults alone is nullable, so the other paging fields must always be
 * present.
 */
data class InterstitialEventsCollectionResponse(
    @JsonName(name = "maxResults")
    private val maxResults: Int?,
    @JsonName(name = "pageIndex")
    private val pageIndex: Int,
    @JsonName(name = "pageSize")
    private val pageSize: Int,
    @JsonName(name = "totalItems")
    private val totalItems: Int,
    @JsonName(name = "summary")
    private val summary: List<InterstitialEventsGetResponseSummary>
)
