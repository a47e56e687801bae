package com.aa.swipe.network.domains.interactions.model

import com.aa.swipe.network.domains.profile.model.Gender
import com.squareup.moshi.Json

/** One page of a conversation with another user, and the two users' mutual intent. */
data class Conversation(
    @Json(name = "messages") val messages: List<Message>? = null,
    @Json(name = "mutualIntent") val mutualIntent: Int? = null,
    // The other user, as the real-time toast opens the conversation with them.
    @Json(name = "userId") val userId: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "photoUrl") val photoUrl: String? = null,
    @Json(name = "thumbnailType") val thumbnailType: Int? = null,
    @Json(name = "connectionType") val connectionType: Int? = null,
    @Json(name = "superMatch") val superMatch: Boolean? = null,
    @Json(name = "gender") val gender: Gender? = null,
)
