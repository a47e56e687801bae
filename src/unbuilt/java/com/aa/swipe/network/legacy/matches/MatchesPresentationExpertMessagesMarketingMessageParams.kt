package com.aa.swipe.network.legacy.matches

import wx.g_2

/**
 * Both fields may be null, so callers need a fallback for each.
 */
data class MatchesPresentationExpertMessagesMarketingMessageParams(
    @param:g_2(name = "ctaText")
    val ctaText: String?,
    @param:g_2(name = "fromUrl")
    val fromUrl: String?,
)
