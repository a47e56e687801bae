/*
 * Holds the integer newLiveEventsCount that Moshi reads from a JSON counts response, keyed by the
 * same name.
 */
package com.aa.swipe.network.legacy.counts

import com.squareup.moshi.Json

data class CountsPresentationV2LiveEventsCountsGetResponse (
    @Json(name = "newLiveEventsCount") val newLiveEventsCount: Int
)
