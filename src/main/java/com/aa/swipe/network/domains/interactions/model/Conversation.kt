package com.aa.swipe.network.domains.interactions.model

import com.squareup.moshi.Json

/** One page of a conversation with another user, and the two users' mutual intent. */
data class Conversation(
    @Json(name = "messages") val messages: List<Message>? = null,
    @Json(name = "mutualIntent") val mutualIntent: Int? = null,
)
