package com.aa.swipe.network.legacy.video

import videocall.VideoRoomStatus
import json.JsonName

/**
 * Durations mix units: call length and countdown warning are in minutes, while the timeout and
 * network-quality averaging period are in seconds. Room fields and the token are nullable; the
 * summary and numeric settings are not.
 */
internal data class VideoCallsGetResponse(
    @JsonName(name = "otherUserSummary")
    val otherUserSummary: VideoCallsOtherUserSummary,
    @JsonName(name = "roomStatus")
    val roomStatus: VideoRoomStatus?,
    @JsonName(name = "roomSid")
    val roomSid: String?,
    @JsonName(name = "roomCreateDate")
    val roomCreateDate: String?,
    @JsonName(name = "accessToken")
    val accessToken: String?,
    @JsonName(name = "maxCallDurationInMinutes")
    val maxCallDurationInMinutes: Int,
    @JsonName(name = "countdownWarningDurationInMinutes")
    val countdownWarningDurationInMinutes: Int,
    @JsonName(name = "maxDurationBeforeCallTimeoutInSeconds")
    val maxDurationBeforeCallTimeoutInSeconds: Int,
    @JsonName(name = "minValueGoodNetworkQuality")
    val minValueGoodNetworkQuality: Double,
    @JsonName(name = "movingAvgPeriodInSecondsForNetworkQualityScore")
    val movingAvgPeriodInSecondsForNetworkQualityScore: Int,
    @JsonName(name = "showBannerForPoorNetworkQuality")
    val showBannerForPoorNetworkQuality: Boolean,
    @JsonName(name = "isTimedVideoCall")
    val isTimedVideoCall: Boolean,
)
