package com.aa.swipe.network.legacy.community

import json.JsonName

/**
 * Serializes as an object holding enabled, not as a bare boolean.
 */
data class CommunitySettingsProfileSharingSetting(
    @JsonName(name = "enabled") val enabled: Boolean,
)
