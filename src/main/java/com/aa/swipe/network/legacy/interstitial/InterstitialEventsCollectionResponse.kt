/*
 * Describes a paged JSON response of interstitial view summaries for Moshi, where @Json fixes each
 * wire key and maxResults is the only nullable paging count.
 */
package com.aa.swipe.network.legacy.interstitial

import com.squareup.moshi.Json

data class InterstitialEventsCollectionResponse(
    @Json(name = "maxResults")
    private val maxResults: Int?,
    @Json(name = "pageIndex")
    private val pageIndex: Int,
    @Json(name = "pageSize")
    private val pageSize: Int,
    @Json(name = "totalItems")
    private val totalItems: Int,
    @Json(name = "summary")
    private val summary: List<InterstitialEventsGetResponseSummary>
)
