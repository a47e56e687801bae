package com.aa.swipe.network.legacy.irl

import interaction.InteractionDirection
import interaction.InteractionType
import json.JsonName

/**
 * One interaction in the match history. Only interactionId and proTips must be present; every
 * other field may be missing and is nullable. proTips elements are untyped.
 */
data class MeetIRLMatchesHistoryPresentationMeetIRLMatchesHistoryGetResponseItem(
    @JsonName(name = "interactionId")
    val interactionId: Int,
    @JsonName(name = "direction")
    val direction: InteractionDirection?,
    @JsonName(name = "sentDate")
    val sentDate: String?,
    @JsonName(name = "type")
    val type: InteractionType?,
    @JsonName(name = "hasRecipientRead")
    val hasRecipientRead: Boolean?,
    @JsonName(name = "recipientReadDate")
    val recipientReadDate: String?,
    @JsonName(name = "proTips")
    val proTips: List<Any?>,
    @JsonName(name = "description")
    val description: String?,
    @JsonName(name = "message")
    val message: String?,
    @JsonName(name = "context")
    val context: MeetIRLMatchesHistoryPresentationMatchesHistoryContext?
)
