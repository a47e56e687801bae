package com.aa.swipe.network.legacy.profile

import feature.FeatureOrigin
import json.JsonName

/**
 * Every field is nullable, so any of them may be left absent.
 */
data class UserDislikesRewindRequest(
    @JsonName(name = "userId")
    val userId: String?,
    @JsonName(name = "trackingId")
    val trackingId: String?,
    @JsonName(name = "featureOrigin")
    val featureOrigin: FeatureOrigin?
)
