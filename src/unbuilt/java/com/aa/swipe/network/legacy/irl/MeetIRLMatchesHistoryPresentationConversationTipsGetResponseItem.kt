/*
 * Maps one conversation tip from JSON through Moshi, including its type, headings, content, image
 * URL and conversation state.
 */
package com.aa.swipe.network.legacy.irl

import model.ConversationState
import model.TipType
import com.squareup.moshi.Json

/**
 * Only tipID is non-null. Its JSON key keeps the capitalised form "tipID" rather than "tipId".
 */
data class MeetIRLMatchesHistoryPresentationConversationTipsGetResponseItem(
    @Json(name = "tipType") private val tipType: TipType?,
    @Json(name = "heading") private val heading: String?,
    @Json(name = "subHeading") private val subHeading: String?,
    @Json(name = "content") private val content: String?,
    @Json(name = "imageUrl") private val imageUrl: String?,
    @Json(name = "conversationState") private val conversationState: ConversationState?,
    @Json(name = "tipID") private val tipID: Int,
)
