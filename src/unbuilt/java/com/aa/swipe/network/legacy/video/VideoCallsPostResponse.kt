/*
 * Models a JSON response whose fields Moshi binds by the annotated keys, including a
 * VideoRoomStatus value, identifiers, an access token, and call timing and network-quality
 * settings.
 */
package com.aa.swipe.network.legacy.video

import videoroom.VideoRoomStatus
import com.squareup.moshi.Json

/**
 * The Booleans, Ints and the Double are non-null with no defaults, so a Kotlin-aware Moshi adapter
 * fails on a body lacking those keys, while the string fields and roomStatus may be null.
 */
data class VideoCallsPostResponse(
    @Json(name = "receiverHasFeature")
    val receiverHasFeature: Boolean,
    @Json(name = "roomStatus")
    val roomStatus: VideoRoomStatus?,
    @Json(name = "videoCallId")
    val videoCallId: String?,
    @Json(name = "roomSid")
    val roomSid: String?,
    @Json(name = "roomCreateDate")
    val roomCreateDate: String?,
    @Json(name = "accessToken")
    val accessToken: String?,
    @Json(name = "isTimedVideoCall")
    val isTimedVideoCall: Boolean,
    @Json(name = "maxCallDurationInMinutes")
    val maxCallDurationInMinutes: Int,
    @Json(name = "countdownWarningDurationInMinutes")
    val countdownWarningDurationInMinutes: Int,
    @Json(name = "maxDurationBeforeCallTimeoutInSeconds")
    val maxDurationBeforeCallTimeoutInSeconds: Int,
    @Json(name = "minValueGoodNetworkQuality")
    val minValueGoodNetworkQuality: Double,
    @Json(name = "movingAvgPeriodInSecondsForNetworkQualityScore")
    val movingAvgPeriodInSecondsForNetworkQualityScore: Int,
    @Json(name = "showBannerForPoorNetworkQuality")
    val showBannerForPoorNetworkQuality: Boolean
)
