/*
 * Request body naming a recipient, feature origin and tracking id, which Moshi writes under their
 * @Json keys; each field is nullable.
 */
package com.aa.swipe.network.legacy.matches

import analytics.FeatureOrigin
import com.squareup.moshi.Json

data class UserDislikesPostRequest(
    @Json(name = "recipientUserId")
    val recipientUserId: String?,

    @Json(name = "featureOrigin")
    val featureOrigin: FeatureOrigin?,

    @Json(name = "trackingId")
    val trackingId: String?
)
