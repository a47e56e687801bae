/*
 * Moshi decodes a search response into the user's onboarding flag, a list of user events, and one
 * page of result items with its paging data.
 */
package com.aa.swipe.network.legacy.irl

import com.squareup.moshi.Json

/**
 * Of the paging fields, only maxResults is nullable; pageIndex, pageSize, pageOffset and
 * totalItems are non-null Int.
 */
data class SearchMeetIRLPresentationGetResponse(
    @Json(name = "hasOnboarded")
    val hasOnboarded: Boolean,
    @Json(name = "userEvents")
    val userEvents: List<SearchMeetIRLPresentationUserEventResponseItem>,

    /* presentation data */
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
    val items: List<SearchMeetIRLPresentationSearchResultResponseItem>,
)
