package com.aa.swipe.network.legacy.experts

import expertmodel.MessageDirection
import expertmodel.MessageType
import json.JsonName

/**
 * One expert message. Only messageId and isNew are non-null. The type, the direction and each
 * params block may be null, so readers must check each one before use.
 */
data class ExpertMessagesMessageGetResponse(
    @JsonName(name = "messageId") val messageId: Int,
    @JsonName(name = "messageText") val messageText: String?,
    @JsonName(name = "messageDate") val messageDate: String?,
    @JsonName(name = "messageType") val messageType: MessageType?,
    @JsonName(name = "direction") val direction: MessageDirection?,
    @JsonName(name = "isNew") val isNew: Boolean,
    @JsonName(name = "actionFallbackText") val actionFallbackText: String?,
    @JsonName(name = "profileParams") val profileParams: ExpertMessagesProfileParams?,
    @JsonName(name = "consentParams") val consentParams: ExpertMessagesConsentParams?,
    @JsonName(name = "introMessageParams") val introMessageParams: ExpertMessagesIntroMessageParams?,
    @JsonName(name = "marketingMessageParams") val marketingMessageParams: ExpertMessagesMarketingMessageParams?
)
