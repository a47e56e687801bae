/*
 * Paged announcements response in which items holds the announcements, totalItems is their count,
 * and maxResults may be null.
 */
package com.aa.swipe.network.legacy.community

import com.squareup.moshi.Json

data class CommunityAnnouncementsResponse(
    @Json(name = "maxResults") val maxResults: Int?,
    @Json(name = "totalItems") val totalItems: Int,
    @Json(name = "items") val items: List<CommunityAnnouncementsResponseItem>,
)
