package com.aa.swipe.network.legacy.matches

import wx.g_2

/**
 * Text fields may be null and need a fallback; allowConsent never is.
 */
data class MatchesPresentationExpertMessagesConsentParams(
    @param:g_2(name = "headerText")
    val headerText: String?,
    @param:g_2(name = "ctaText")
    val ctaText: String?,
    @param:g_2(name = "allowConsent")
    val allowConsent: Boolean,
)
