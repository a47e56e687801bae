package com.aa.swipe.network.legacy.video

import videoroom.VideoRoomStatus
import wx.g_2

/**
 * Durations come in mixed units: the call length and the countdown warning are in minutes, and the
 * call timeout is in seconds. The room fields are nullable, so a response may carry no room.
 */
data class VideoCallsPostResponse(
    @g_2(name = "receiverHasFeature")
    val receiverHasFeature: Boolean,
    @g_2(name = "roomStatus")
    val roomStatus: VideoRoomStatus?,
    @g_2(name = "videoCallId")
    val videoCallId: String?,
    @g_2(name = "roomSid")
    val roomSid: String?,
    @g_2(name = "roomCreateDate")
    val roomCreateDate: String?,
    @g_2(name = "accessToken")
    val accessToken: String?,
    @g_2(name = "isTimedVideoCall")
    val isTimedVideoCall: Boolean,
    @g_2(name = "maxCallDurationInMinutes")
    val maxCallDurationInMinutes: Int,
    @g_2(name = "countdownWarningDurationInMinutes")
    val countdownWarningDurationInMinutes: Int,
    @g_2(name = "maxDurationBeforeCallTimeoutInSeconds")
    val maxDurationBeforeCallTimeoutInSeconds: Int,
    @g_2(name = "minValueGoodNetworkQuality")
    val minValueGoodNetworkQuality: Double,
    @g_2(name = "movingAvgPeriodInSecondsForNetworkQualityScore")
    val movingAvgPeriodInSecondsForNetworkQualityScore: Int,
    @g_2(name = "showBannerForPoorNetworkQuality")
    val showBannerForPoorNetworkQuality: Boolean
)
