/*
 * One community's settings entry, holding its id, its type and its profile sharing flag.
 */
package com.aa.swipe.network.legacy.community

import community.CommunityIdentifier
import community.CommunitySettingsCommunityType
import com.squareup.moshi.Json

/**
 * profileSharing is the only non-nullable field, and it nests the object that holds the enabled
 * flag.
 */
data class CommunitySettingsResponseItem(
    @Json(name = "communityId") val communityId: CommunityIdentifier?,
    @Json(name = "communityType") val CommunityType: CommunitySettingsCommunityType?,
    @Json(name = "profileSharing") val profileSharing: CommunitySettingsProfileSharingSetting,
)
