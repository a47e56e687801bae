package com.aa.swipe.network.legacy.matches

import wx.g_2

/**
 * Same shape as the consent params, with allowOnboarding as the non-null flag.
 */
data class MatchesPresentationExpertMessagesIntroMessageParams(
    @param:g_2(name = "headerText")
    val headerText: String?,
    @param:g_2(name = "ctaText")
    val ctaText: String?,
    @param:g_2(name = "allowOnboarding")
    val allowOnboarding: Boolean,
)
