package com.aa.swipe.network.legacy.rewind

import origin.FeatureOrigin
import json.JsonName

/**
 * Only userId is required. trackingId and featureOrigin may be null.
 */
data class RewindRequest(
    @JsonName(name = "userId")
    val userId: String,

    @JsonName(name = "trackingId")
    val trackingId: String?,

    @JsonName(name = "featureOrigin")
    val featureOrigin: FeatureOrigin?
)
