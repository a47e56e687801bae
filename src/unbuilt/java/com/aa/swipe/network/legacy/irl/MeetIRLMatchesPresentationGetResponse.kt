/*
 * Maps one page of match presentation items, with the page index, size and offset, a nullable
 * result cap and a required total count.
 */
package com.aa.swipe.network.legacy.irl

import com.squareup.moshi.Json

data class MeetIRLMatchesPresentationGetResponse(
    @Json(name = "pageIndex")
    val pageIndex: Int,
    @Json(name = "pageSize")
    val pageSize: Int,
    @Json(name = "pageOffset")
    val pageOffset: Int,
    @Json(name = "maxResults")
    val maxResults: Int?,
    @Json(name = "totalItems")
    val totalItems: Int,
    @Json(name = "items")
    val items: List<MeetIRLMatchesPresentationGetResponseItem>
)
