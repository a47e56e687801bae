/*
 * Moshi-mapped video call response: the other user's summary, the room's status, sid and creation
 * date, an access token, and limits for call length, countdown warning, timeout, network-quality
 * scoring and a poor-network banner.
 */
package com.aa.swipe.network.legacy.video

import videocall.VideoRoomStatus
import com.squareup.moshi.Json

/**
 * Only the room and token strings and the status are nullable; a missing summary, number or flag
 * makes Moshi's Kotlin adapter fail. Call and warning lengths are in minutes, but the timeout is
 * in seconds.
 */
internal data class VideoCallsGetResponse(
    @Json(name = "otherUserSummary")
    val otherUserSummary: VideoCallsOtherUserSummary,
    @Json(name = "roomStatus")
    val roomStatus: VideoRoomStatus?,
    @Json(name = "roomSid")
    val roomSid: String?,
    @Json(name = "roomCreateDate")
    val roomCreateDate: String?,
    @Json(name = "accessToken")
    val accessToken: String?,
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
    val showBannerForPoorNetworkQuality: Boolean,
    @Json(name = "isTimedVideoCall")
    val isTimedVideoCall: Boolean,
)
