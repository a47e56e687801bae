package com.aa.swipe.network.legacy.match

import json.JsonName

/**
 * JSON keys map to shorter names, e.g. heading becomes title and tipID becomes id.
 */
data class MatchesHistoryPresentationConversationTipsGetResponseItem(
    @JsonName(name = "tipID") val id: Int,
    val content: String?,
    val imageUrl: String?,
    @JsonName(name = "conversationState") val state: Int,
    @JsonName(name = "subHeading") val subtitle: String,
    @JsonName(name = "heading") val title: String,
    @JsonName(name = "tipType") val type: Int,
)
