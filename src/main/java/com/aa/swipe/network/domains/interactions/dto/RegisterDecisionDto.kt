/*
 * Carries a recipient user id, an integer feature origin and a tracking id, all required, plus an
 * optional context tracking id that defaults to null.
 */
package com.aa.swipe.network.domains.interactions.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterDecisionDto constructor(
    @Json(name = "recipientUserId") val recipientUserId: String,
    @Json(name = "featureOrigin") val featureOrigin: Int,
    @Json(name = "trackingId") val trackingId: String,
    @Json(name = "contextTrackingId") val contextTrackingId: String? = null
)
