package com.aa.swipe.network.legacy.community

import community.CommunityIdentifier
import community.CommunitySettingsCommunityType
import json.JsonName

/**
 * profileSharing is non-null, while the community identifier and type may be null.
 */
data class CommunitySettingsResponseItem(
    @JsonName(name = "CommunityId ") val communityId: CommunityIdentifier?,
    @JsonName(name = "communityType ") val CommunityType: CommunitySettingsCommunityType?,
    @JsonName(name = "profileSharing") val profileSharing: CommunitySettingsProfileSharingSetting,
)
