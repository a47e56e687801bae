package com.aa.swipe.network.legacy.experts

import wx.JsonName

/**
 * Only maxResults is nullable; totalItems, teamLeadPhotoUrls and items are always non-null.
 */
data class ExpertTeamsTeamGetResponse(
    @JsonName(name = "maxResults")
    val maxResults: Int?,
    @JsonName(name = "totalItems")
    val totalItems: Int,
    @JsonName(name = "teamLeadPhotoUrls")
    val teamLeadPhotoUrls: List<String>,
    @JsonName(name = "items")
    val items: List<ExpertTeamsTeamGetResponseItem>
)
