package com.aa.swipe.network.legacy.irl

import feature.FeatureOrigin

import com.squareup.moshi.Json

/**
 * Represents a request to post a user dislike event within the IRL features.
 *
 * @property recipientUserId The ID of the user who is disliked.
 * @property trackingId The tracking ID.
 * @property featureOrigin The origin of the feature where the dislike action was initiated.
 */
data class MeetIRLUserDislikesPostRequest(
    @Json(name = "recipientUserId")
    val recipientUserId: String?,

    @Json(name = "trackingId")
    val trackingId: String?,

    @Json(name = "featureOrigin")
    val featureOrigin: FeatureOrigin
)
