/*
 * Moshi serializes the recipient user id, feature origin code and tracking id; the private fields
 * are read only through serialization.
 */
package com.aa.swipe.network.legacy.billing

import com.squareup.moshi.Json

class SuperLikesRequestBody(
    @Json(name = "recipientUserId")
    private val recipientUserId: String,
    @Json(name = "featureOrigin")
    private val featureOrigin: Int,
    @Json(name = "trackingId")
    private val trackingId: String,
)
