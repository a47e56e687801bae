/*
 * Moshi maps two top-pick limits, one for subscribers and one for non-subscribers.
 */
package com.aa.swipe.network.legacy.discover

import com.squareup.moshi.Json

data class RecommendedEligibleCountResult(
    @Json(name = "subscriberMaxTopPicks")
    val subscriberMaxTopPicks: Int,
    @Json(name = "nonSubscriberMaxTopPicks")
    val nonsubscriberMaxTopPicks: Int
)
