/*
 * Decodes free-message status from JSON through Moshi. Only secondsTillNextFreeMessage is
 * nullable, so that key alone may be null or absent.
 */
package com.aa.swipe.network.legacy.counts

import com.squareup.moshi.Json

data class CountsPresentationV2MessagesFreeStatusGetResponse(
    @Json(name = "freeMessageRemainingCount")
    val freeMessageRemainingCount: Int,
    @Json(name = "secondsTillNextFreeMessage")
    val secondsTillNextFreeMessage: Int?,
    @Json(name = "sendForFreeMessageRemainingCount")
    val sendForFreeMessageRemainingCount: Int,
)
