package com.aa.swipe.network.legacy.profile

import wx.g_2

/**
 * All three fields are nullable, so callers must handle absent values.
 */
data class SelfEssayConfigsInterstitialAccessibility(
    @g_2(name = "title")
    val title: String?,
    @g_2(name = "summary")
    val summary: String?,
    @g_2(name = "imageUrl")
    val imageUrl: String?,
)
