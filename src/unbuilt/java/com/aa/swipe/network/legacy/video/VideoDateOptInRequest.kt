package com.aa.swipe.network.legacy.video

import wx.g_2

/**
 * Carries only a document version, which each response item also reports per user.
 */
data class VideoDateOptInRequest(
    @g_2(name = "documentVersion") val documentVersion: Int
)
