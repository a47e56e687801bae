/*
 * Describes one message as Moshi decodes it from JSON, combining its own fields with four nested
 * parameter objects. The nested profile, consent, intro and marketing objects are declared
 * non-null with no default, while messageType and direction use types from the messaging package
 * and may be null.
 */
package com.aa.swipe.network.legacy.matches

import messaging.MessageDirection
import messaging.MessageType
import com.squareup.moshi.Json

/**
 * messageDate stays an unparsed string, and messageId and isNew are non-null primitives.
 */
data class MatchesPresentationExpertMessagesMessageGetResponse(
    @param:Json(name = "messageId")
    val messageId: Int,
    @param:Json(name = "messageText")
    val messageText: String?,
    @param:Json(name = "messageDate")
    val messageDate: String?,
    @param:Json(name = "messageType")
    val messageType: MessageType?,
    @param:Json(name = "direction")
    val direction: MessageDirection?,
    @param:Json(name = "isNew")
    val isNew: Boolean,
    @param:Json(name = "actionFallbackText")
    val actionFallbackText: String?,
    @param:Json(name = "profileParams")
    val profileParams: MatchesPresentationExpertMessagesProfileParams,
    @param:Json(name = "consentParams")
    val consentParams: MatchesPresentationExpertMessagesConsentParams,
    @param:Json(name = "introMessageParams")
    val introMessageParams: MatchesPresentationExpertMessagesIntroMessageParams,
    @param:Json(name = "marketingMessageParams")
    val marketingMessageParams: MatchesPresentationExpertMessagesMarketingMessageParams,
)
