/*
 * Wraps a single required Int that Moshi decodes from the "unrated" key.
 */
package com.aa.swipe.network.legacy.counts

import com.squareup.moshi.Json

data class CountsPresentationV2MatchesCountsResponse(
    @Json(name = "unrated")
    val unrated: Int,
)
