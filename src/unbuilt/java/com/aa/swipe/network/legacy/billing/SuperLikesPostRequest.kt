/*
 * Moshi-mapped body for a super-likes post: the recipient and tracking ids may be null, but
 * featureOrigin is non-null.
 */
package com.aa.swipe.network.legacy.billing

import features.FeatureOrigin

import com.squareup.moshi.Json

data class SuperLikesPostRequest(
    @Json(name = "recipientUserId")
    val recipientUserId: String?,

    @Json(name = "featureOrigin")
    val featureOrigin: FeatureOrigin,

    @Json(name = "trackingId")
    val trackingId: String?,
)
