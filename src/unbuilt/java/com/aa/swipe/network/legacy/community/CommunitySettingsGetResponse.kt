package com.aa.swipe.network.legacy.community

import json.JsonName

/**
 * Same paging shape as CommunityAnnouncementsResponse; only maxResults is nullable.
 */
data class CommunitySettingsGetResponse(
    @JsonName(name = "maxResults") val maxResults: Int?,
    @JsonName(name = "totalItems") val totalItems: Int,
    @JsonName(name = "items") val items: List<CommunitySettingsResponseItem>,
)
