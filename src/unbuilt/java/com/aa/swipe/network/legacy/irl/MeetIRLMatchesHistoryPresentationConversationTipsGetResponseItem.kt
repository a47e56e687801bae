package com.aa.swipe.network.legacy.irl

import model.ConversationState
import model.TipType
import json.JsonName

/**
 * Conversation tip entry. tipID is the only non-nullable field; the type, texts, image URL and
 * state all allow null.
 */
data class MeetIRLMatchesHistoryPresentationConversationTipsGetResponseItem(
    @JsonName(name = "tipType") private val tipType: TipType?,
    @JsonName(name = "heading") private val heading: String?,
    @JsonName(name = "subHeading") private val subHeading: String?,
    @JsonName(name = "content") private val content: String?,
    @JsonName(name = "imageUrl") private val imageUrl: String?,
    @JsonName(name = "conversationState") private val conversationState: ConversationState?,
    @JsonName(name = "tipID") private val tipID: Int,
)
