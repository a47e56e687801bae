/*
 * Request body for rewinding dislikes, naming the user, a tracking id and a FeatureOrigin; all
 * three fields are nullable.
 */
package com.aa.swipe.network.legacy.profile

import feature.FeatureOrigin
import com.squareup.moshi.Json

data class UserDislikesRewindRequest(
    @Json(name = "userId")
    val userId: String?,
    @Json(name = "trackingId")
    val trackingId: String?,
    @Json(name = "featureOrigin")
    val featureOrigin: FeatureOrigin?
)
