/*
 * One counts list entry pairing a nullable interaction type with its new count.
 */
package com.aa.swipe.network.legacy.counts

import com.squareup.moshi.Json
import model.InteractionType

data class CountsPresentationV2CountsV3GetResponseItem(
    @Json(name = "interactionType")
    val interactionType: InteractionType?,

    @Json(name = "newCount")
    val newCount: Int
)
