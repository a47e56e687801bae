/*
 * Response body giving the remaining free-message count and the seconds until the next free
 * message, which may be null.
 */
package com.aa.swipe.network.legacy.messages

import com.squareup.moshi.Json

data class MessagesFreeStatusGetResponse(
    @Json(name = "freeMessageRemainingCount") val freeMessageRemainingCount: Int,
    @Json(name = "secondsTillNextFreeMessage") val secondsTillNextFreeMessage: Int?
)
