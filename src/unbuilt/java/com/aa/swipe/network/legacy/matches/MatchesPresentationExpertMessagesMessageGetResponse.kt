package com.aa.swipe.network.legacy.matches

import message.MessageDirection
import message.MessageType
import wx.g_2

/**
 * messageId and isNew are non-null; text, date, type and direction may be null. The four nested
 * params objects are non-null, so every message carries all of them whatever its messageType.
 */
data class MatchesPresentationExpertMessagesMessageGetResponse(
    @param:g_2(name = "messageId")
    val messageId: Int,
    @param:g_2(name = "messageText")
    val messageText: String?,
    @param:g_2(name = "messageDate")
    val messageDate: String?,
    @param:g_2(name = "messageType")
    val messageType: MessageType?,
    @param:g_2(name = "direction")
    val direction: MessageDirection?,
    @param:g_2(name = "isNew")
    val isNew: Boolean,
    @param:g_2(name = "actionFallbackText")
    val actionFallbackText: String?,
    @param:g_2(name = "profileParams")
    val profileParams: MatchesPresentationExpertMessagesProfileParams,
    @param:g_2(name = "consentParams")
    val consentParams: MatchesPresentationExpertMessagesConsentParams,
    @param:g_2(name = "introMessageParams")
    val introMessageParams: MatchesPresentationExpertMessagesIntroMessageParams,
    @param:g_2(name = "marketingMessageParams")
    val marketingMessageParams: MatchesPresentationExpertMessagesMarketingMessageParams,
)
