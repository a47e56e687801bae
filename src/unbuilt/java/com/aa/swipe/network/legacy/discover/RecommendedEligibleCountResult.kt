package com.aa.swipe.network.legacy.discover

import json.JsonName

/**
 * The property spells nonsubscriber in lowercase; the annotation keeps the wire key
 * nonSubscriberMaxTopPicks.
 */
data class RecommendedEligibleCountResult(
    @JsonName(name = "subscriberMaxTopPicks")
    val subscriberMaxTopPicks: Int,
    @JsonName(name = "nonSubscriberMaxTopPicks")
    val nonsubscriberMaxTopPicks: Int
)
