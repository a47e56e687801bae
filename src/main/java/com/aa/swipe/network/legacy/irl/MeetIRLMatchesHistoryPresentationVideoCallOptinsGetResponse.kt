/*
 * Holds one Moshi-mapped page of video call opt-in items, with a nullable result cap and a
 * required total item count.
 */
package com.aa.swipe.network.legacy.irl

import com.squareup.moshi.Json

data class MeetIRLMatchesHistoryPresentationVideoCallOptinsGetResponse(
    @Json(name = "maxResults")
    val maxResults: Int?,
    @Json(name = "totalItems")
    val totalItems: Int,
    @Json(name = "items")
    val items: List<MeetIRLMatchesHistoryPresentationVideoCallOptinsGetResponseItem>
)
