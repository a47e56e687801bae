/*
 * Describes one announcement for a community: its community type, category, UI category and
 * whether the user has seen it.
 */
package com.aa.swipe.network.legacy.community

import community.AnnouncementCategory
import community.AnnouncementCommunityType
import community.AnnouncementUiCategory
import community.CommunityIdentifier
import com.squareup.moshi.Json

/**
 * Every field except hasSeen is nullable, so consumers must handle a missing id, missing types or
 * a missing trackingId.
 */
data class CommunityAnnouncementsResponseItem(
    @Json(name = "communityId") val communityId: CommunityIdentifier?,
    @Json(name = "communityType") val communityType: AnnouncementCommunityType?,
    @Json(name = "category") val category: AnnouncementCategory?,
    @Json(name = "uiCategory") val uiCategory: AnnouncementUiCategory?,
    @Json(name = "trackingId") val trackingId: String?,
    @Json(name = "hasSeen") val hasSeen: Boolean,
)
