/*
 * Request body naming a recipient user, a feature origin and a tracking id, each of which may be
 * null, mapped to JSON keys by Moshi.
 */
package com.aa.swipe.network.legacy.matches

import com.squareup.moshi.Json
import origin.FeatureOrigin

data class UserLikesV2PostRequest(
    @Json(name = "recipientUserId") val recipientUserId: String?,
    @Json(name = "featureOrigin") val featureOrigin: FeatureOrigin?,
    @Json(name = "trackingId") val trackingId: String?
)
