/*
 * Paged community settings response whose items each carry one community's profile sharing
 * setting; maxResults may be null.
 */
package com.aa.swipe.network.legacy.community

import com.squareup.moshi.Json

data class CommunitySettingsGetResponse(
    @Json(name = "maxResults") val maxResults: Int?,
    @Json(name = "totalItems") val totalItems: Int,
    @Json(name = "items") val items: List<CommunitySettingsResponseItem>,
)
