/*
 * Models one interstitial's view and dismiss statistics as Moshi maps them. The name and both view
 * dates are nullable Strings with no date parsing here, while the counts and wasCompleted are
 * non-null.
 */
package com.aa.swipe.network.legacy.interstitial

import com.squareup.moshi.Json

data class InterstitialEventsGetResponseSummary(
    @Json(name = "interstitialName")
    private val interstitialName: String?,
    @Json(name = "viewCount")
    private val viewCount: Int,
    @Json(name = "firstViewDt")
    private val firstViewDt: String?,
    @Json(name = "lastViewDt")
    private val lastViewDt: String?,
    @Json(name = "dismissCount")
    private val dismissCount: Int,
    @Json(name = "wasCompleted")
    private val wasCompleted: Boolean
)
