package com.aa.swipe.network.legacy.community

import community.AnnouncementCategory
import community.AnnouncementCommunityType
import community.AnnouncementUiCategory
import community.CommunityIdentifier
import json.JsonName

/**
 * Only hasSeen is declared non-null; communityId, the type and category fields, and trackingId may
 * each be null.
 */
data class CommunityAnnouncementsResponseItem(
    @JsonName(name = "communityId") val communityId: CommunityIdentifier?,
    @JsonName(name = "communityType") val communityType: AnnouncementCommunityType?,
    @JsonName(name = "category") val category: AnnouncementCategory?,
    @JsonName(name = "uiCategory") val uiCategory: AnnouncementUiCategory?,
    @JsonName(name = "trackingId") val trackingId: String?,
    @JsonName(name = "hasSeen") val hasSeen: Boolean,
)
