package com.aa.swipe.network.legacy.topspot

import androidx.annotation.Keep
import wx.g_2

/**
 * Keep stops code shrinking from removing or renaming this class. Only the three Boolean flags are
 * non-null, and the dates stay unparsed strings.
 */
@Keep
data class TopSpotStatusV2NestedActivationApiResult(
    @g_2(name = "isFree") val isFree: Boolean,
    @g_2(name = "expirationDate") val expirationDate: String?,
    @g_2(name = "startDate") val startDate: String?,
    @g_2(name = "endDate") val endDate: String?,
    @g_2(name = "isRunning") val isRunning: Boolean,
    @g_2(name = "hasRun") val hasRun: Boolean,
    @g_2(name = "likeReceivedCount") val likeReceivedCount: Int?,
    @g_2(name = "messageReceivedCount") val messageReceivedCount: Int?,
    @g_2(name = "interactionReceivedIncreaseFactor") val interactionReceivedIncreaseFactor: Int?
)
