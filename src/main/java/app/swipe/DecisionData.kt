package app.swipe

import app.premium.ratecard.SourceEvent

/**
 * Internal class to represent a [SwipeDecision] and its details.
 */
data class DecisionData(
    var decision: SwipeDecision,
    val photoId: String?,
    val sourceEvent: SourceEvent
)
