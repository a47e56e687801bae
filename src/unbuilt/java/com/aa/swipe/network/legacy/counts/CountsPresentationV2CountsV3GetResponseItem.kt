package com.aa.swipe.network.legacy.counts

import json.JsonName
import model.InteractionType

/**
 * interactionType may be null, while newCount is a non-nullable Int.
 */
data class CountsPresentationV2CountsV3GetResponseItem(
    @JsonName(name = "interactionType")
    val interactionType: InteractionType?,

    @JsonName(name = "newCount")
    val newCount: Int
)
