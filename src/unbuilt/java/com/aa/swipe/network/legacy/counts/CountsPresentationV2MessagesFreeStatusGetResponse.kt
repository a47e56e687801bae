package com.aa.swipe.network.legacy.counts

import wx.g_2

/**
 * Only secondsTillNextFreeMessage is nullable, so callers must handle its null case.
 */
data class CountsPresentationV2MessagesFreeStatusGetResponse(
    @g_2(name = "freeMessageRemainingCount")
    val freeMessageRemainingCount: Int,
    @g_2(name = "secondsTillNextFreeMessage")
    val secondsTillNextFreeMessage: Int?,
    @g_2(name = "sendForFreeMessageRemainingCount")
    val sendForFreeMessageRemainingCount: Int,
)
