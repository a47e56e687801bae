package com.aa.swipe.network.legacy.experts

import expertmodel.FeatureOrigin
import json.JsonName

/**
 * Body of an expert like POST. Only featureOrigin is non-null; recipient and tracking IDs may be
 * null.
 */
data class ExpertLikesPostRequest(
    @JsonName(name = "recipientUserId") val recipientUserId: String?,
    @JsonName(name = "featureOrigin") val featureOrigin: FeatureOrigin,
    @JsonName(name = "trackingId") val trackingId: String?
)
