/*
 * Holds the integer newCount that Moshi reads from a JSON counts response, keyed by the same name.
 */
package com.aa.swipe.network.legacy.counts

import com.squareup.moshi.Json

data class CountsPresentationV2MatchedByUsCountsGetResponse (
    @Json(name = "newCount") val newCount: Int
)
