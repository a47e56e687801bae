package com.aa.swipe.network.legacy.irl

import model.InteractionType
import model.MessageDirection
import json.JsonName

/**
 * Each property maps to the JSON key in its JsonName annotation. Only interactionId and proTips
 * are non-nullable; every other field here allows null.
 */
data class MeetIRLMatchesHistoryGetResponseItem(
    @JsonName(name = "interactionId") private val interactionId: Int,
    @JsonName(name = "direction") private val direction: MessageDirection?,
    @JsonName(name = "sentDate") private val sentDate: String?,
    @JsonName(name = "type") private val type: InteractionType?,
    @JsonName(name = "hasRecipientRead") private val hasRecipientRead: Boolean?,
    @JsonName(name = "recipientReadDate") private val recipientReadDate: String?,
    @JsonName(name = "proTips") private val proTips: List<Any>,
    @JsonName(name = "description") private val description: String?,
    @JsonName(name = "message") private val message: String?,
    @JsonName(name = "context") private val context: MeetIRLMatchesHistoryMatchesHistoryContext?,
)
