/*
 * Holds a paged interstitial result that pairs per-name summaries with individual event items.
 * Unlike InterstitialEventsCollectionResponse, maxResults is non-null here, and an items list
 * comes with the summary list.
 */
package com.aa.swipe.network.legacy.interstitial

import com.squareup.moshi.Json

data class InterstitialResult(
    @Json(name = "maxResults")
    private val maxResults: Int,
    @Json(name = "pageIndex")
    private val pageIndex: Int,
    @Json(name = "pageSize")
    private val pageSize: Int,
    @Json(name = "totalItems")
    private val totalItems: Int,
    @Json(name = "summary")
    private val summary: List<InterstitialSummary>,
    @Json(name = "items")
    private val items: List<InterstitialItem>,
)
