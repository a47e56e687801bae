/*
 * Moshi model for one page of more-like-this search results, carrying paging counters alongside
 * the list of items.
 */
package com.aa.swipe.network.legacy.search

import com.squareup.moshi.Json

/**
 * Only callId and maxResults may be null; the other fields are non-null, so a missing or null
 * value fails decoding.
 */
data class SearchMoreLikeThisPresentationGetResponse (
    @Json(name = "callId")
    private val callId: String?,

    @Json(name = "pageIndex")
    private val pageIndex: Int,

    @Json(name = "pageSize")
    private val pageSize: Int,

    @Json(name = "pageOffset")
    private val pageOffset: Int,

    @Json(name = "maxResults")
    private val maxResults: Int?,

    @Json(name = "totalItems")
    private val totalItems: Int,

    @Json(name = "items")
    private val items: List<SearchMoreLikeThisPresentationGetResponseItem>
)
