package com.aa.swipe.network.domains.interactions.model

import com.squareup.moshi.Json

/** Answer to a sent note: whether it was sent and the notes left. */
data class NotesResult(
    @Json(name = "isSent") val isSent: Boolean? = null,
    @Json(name = "remaining") val remaining: Int? = null,
)
