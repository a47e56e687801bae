/*
 * Request body for liking an expert: featureOrigin is required, while recipientUserId and
 * trackingId may be null.
 */
package com.aa.swipe.network.legacy.experts

import expertmodel.FeatureOrigin
import com.squareup.moshi.Json

data class ExpertLikesPostRequest(
    @Json(name = "recipientUserId") val recipientUserId: String?,
    @Json(name = "featureOrigin") val featureOrigin: FeatureOrigin,
    @Json(name = "trackingId") val trackingId: String?
)
