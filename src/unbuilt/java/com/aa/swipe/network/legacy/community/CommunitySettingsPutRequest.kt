package com.aa.swipe.network.legacy.community

import json.JsonName

/**
 * communityId is a plain nullable Int here, unlike CommunityIdentifier in responses.
 */
data class CommunitySettingsPutRequest(
    @JsonName(name = "communityId") val communityId: Int?,
    @JsonName(name = "enabled") val enabled: Boolean,
)
