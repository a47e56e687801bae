/*
 * Holds one page of connection items decoded from JSON. It also carries the paging fields (cursor,
 * page index or page offset, sizes and totals) that a caller can read to ask for the next page.
 */
package com.aa.swipe.network.domains.interactions.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import pagination.PaginationType

/**
 * Every field except the item list is nullable and defaults to null. An absent items key yields an
 * empty list, so callers can iterate without a null check.
 */
@JsonClass(generateAdapter = true)
data class ConnectionsResult(
    @Json(name = "category") val categoryId: Int? = null,
    @Json(name = "hasMoreResults") val hasMoreResults: Boolean? = null,
    @Json(name = "nextCursor") val nextCursor: String? = null,
    @Json(name = "nextPageIndex") val nextPageIndex: Int? = null,
    @Json(name = "nextPageOffset") val nextPageOffset: Int? = null,
    @Json(name = "paginationType") val paginationType: PaginationType? = null,
    @Json(name = "pageIndex") val pageIndex: Int? = null,
    @Json(name = "pageOffset") val pageOffset: Int? = null,
    @Json(name = "pageSize") val pageSize: Int? = null,
    @Json(name = "maxResults") val maxResults: Int? = null,
    @Json(name = "totalItems") val totalItems: Int? = null,
    @Json(name = "items") val connections: List<Connection> = emptyList()
)
