/*
 * Request body naming a user to rewind, with an optional tracking id and feature origin.
 */
package com.aa.swipe.network.legacy.rewind

import origin.FeatureOrigin
import com.squareup.moshi.Json

data class RewindRequest(
    @Json(name = "userId")
    val userId: String,

    @Json(name = "trackingId")
    val trackingId: String?,

    @Json(name = "featureOrigin")
    val featureOrigin: FeatureOrigin?
)
