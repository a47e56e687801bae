package com.aa.swipe.network.legacy.community

import json.JsonName

/**
 * maxResults is nullable, while totalItems and items are declared non-null.
 */
data class CommunityAnnouncementsResponse(
    @JsonName(name = "maxResults") val maxResults: Int?,
    @JsonName(name = "totalItems") val totalItems: Int,
    @JsonName(name = "items") val items: List<CommunityAnnouncementsResponseItem>,
)
