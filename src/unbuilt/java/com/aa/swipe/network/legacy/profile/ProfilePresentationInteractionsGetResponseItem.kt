package com.aa.swipe.network.legacy.profile

import presentation.InteractionMediaType
import presentation.PresentationInteractionType
import wx.g_2

/**
 * Only type is declared non-null. Every other field may be null, and occurredAt stays a raw String
 * that callers must parse.
 */
data class ProfilePresentationInteractionsGetResponseItem(
    @g_2(name = "userId")
    val userId: String?,
    @g_2(name = "type")
    val type: PresentationInteractionType,
    @g_2(name = "occurredAt")
    val occurredAt: String?,
    @g_2(name = "messageText")
    val messageText: String?,
    @g_2(name = "mediaId")
    val mediaId: String?,
    @g_2(name = "mediaUri")
    val mediaUri: String?,
    @g_2(name = "mediaType")
    val mediaType: InteractionMediaType?,
)
