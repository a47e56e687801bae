/*
 * Moshi model holding one Boolean read from the hasNewHighlights JSON key.
 */
package com.aa.swipe.network.legacy.counts

import com.squareup.moshi.Json

data class HighlightsSearchCounts(
    @Json(name = "hasNewHighlights")
    val hasNewHighlights: Boolean
)
