/*
 * One expert message as Moshi reads it: id, text, date, type and direction, plus nullable nested
 * blocks for profile, consent, intro and marketing content.
 */
package com.aa.swipe.network.legacy.experts

import messaging.MessageDirection
import messaging.MessageType
import com.squareup.moshi.Json

data class ExpertMessagesMessageGetResponse(
    @Json(name = "messageId") val messageId: Int,
    @Json(name = "messageText") val messageText: String?,
    @Json(name = "messageDate") val messageDate: String?,
    @Json(name = "messageType") val messageType: MessageType?,
    @Json(name = "direction") val direction: MessageDirection?,
    @Json(name = "isNew") val isNew: Boolean,
    @Json(name = "actionFallbackText") val actionFallbackText: String?,
    @Json(name = "profileParams") val profileParams: ExpertMessagesProfileParams?,
    @Json(name = "consentParams") val consentParams: ExpertMessagesConsentParams?,
    @Json(name = "introMessageParams") val introMessageParams: ExpertMessagesIntroMessageParams?,
    @Json(name = "marketingMessageParams") val marketingMessageParams: ExpertMessagesMarketingMessageParams?
)
