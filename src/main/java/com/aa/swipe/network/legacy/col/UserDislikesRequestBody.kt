/*
 * Request body for a user dislike, serialized by Moshi.
 */
package com.aa.swipe.network.legacy.col

import com.squareup.moshi.Json

/**
 * Only recipientUserId may be null, and isInMutualInboxTest defaults to false when a caller omits
 * it.
 */
data class UserDislikesRequestBody(

    @Json(name = "recipientUserId")
    val recipientUserId: String?,

    @Json(name = "featureOrigin")
    val featureOrigin: Int,

    @Json(name = "trackingId")
    val trackingId: String,

    @Json(name = "isInMutualInboxTest")
    val isInMutualInboxTest: Boolean = false,
)
