package com.aa.swipe.network.legacy.profile

import presentation.InteractionSummaryType
import wx.g_2

/**
 * interactionType is declared non-null; userId and latestInteractionDate may be null.
 */
data class ProfilePresentationInteractionsSummaryGetResponseItem(
    @g_2(name = "userId")
    val userId: String?,
    @g_2(name = "interactionType")
    val interactionType: InteractionSummaryType,
    @g_2(name = "latestInteractionDate")
    val latestInteractionDate: String?,
)
