/*
 * Wraps one page of profile items with its paging numbers, of which only maxResults may be null.
 */
package com.aa.swipe.network.legacy.wow

import com.squareup.moshi.Json

data class WowMatchesPresentationPagedCollectionResponse(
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
    val items: List<WowMatchesPresentationEnrichedWowMatchesGetResponseItem>,
)
