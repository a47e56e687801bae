/*
 * Uses the same keys as InterstitialEventsGetResponseSummary but declares every field non-null, so
 * the name and view dates cannot hold null. InterstitialResult lists these summaries under
 * summary.
 */
package com.aa.swipe.network.legacy.interstitial

import com.squareup.moshi.Json

data class InterstitialSummary(
    @Json(name = "interstitialName")
    private val interstitialName: String,
    @Json(name = "viewCount")
    private val viewCount: Int,
    @Json(name = "firstViewDt")
    private val firstViewDt: String,
    @Json(name = "lastViewDt")
    private val lastViewDt: String,
    @Json(name = "dismissCount")
    private val dismissCount: Int,
    @Json(name = "wasCompleted")
    private val wasCompleted: Boolean,
)
