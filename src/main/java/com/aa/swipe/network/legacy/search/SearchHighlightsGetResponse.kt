/*
 * Decodes one page of highlight results together with its paging counts. Among the counts, only
 * maxResults is nullable, so pageIndex, pageSize and totalItems must arrive with values.
 * resultState is held as a ResultStateType constant rather than a raw code.
 */
package com.aa.swipe.network.legacy.search

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class SearchHighlightsGetResponse (
    @Json(name = "resultState") val resultState: ResultStateType,

    @Json(name = "pageIndex") val pageIndex: Int,

    @Json(name = "pageSize") val pageSize: Int,

    @Json(name = "maxResults") val maxResults: Int?,

    @Json(name = "totalItems") val totalItems: Int,

    @Json(name = "items") val items: List<SearchHighlightsPresentationGetResponseItem>
)
