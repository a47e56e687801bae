/*
 * Holds one activation entry from a status response, decoded with Moshi. Dates stay as raw
 * strings, and the dates and counts may be null.
 */
package com.aa.swipe.network.legacy.topspot

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class TopSpotStatusV2NestedActivationApiResult(
    @Json(name = "isFree") val isFree: Boolean,
    @Json(name = "expirationDate") val expirationDate: String?,
    @Json(name = "startDate") val startDate: String?,
    @Json(name = "endDate") val endDate: String?,
    @Json(name = "isRunning") val isRunning: Boolean,
    @Json(name = "hasRun") val hasRun: Boolean,
    @Json(name = "likeReceivedCount") val likeReceivedCount: Int?,
    @Json(name = "messageReceivedCount") val messageReceivedCount: Int?,
    @Json(name = "interactionReceivedIncreaseFactor") val interactionReceivedIncreaseFactor: Int?
)
