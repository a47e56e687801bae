package app.swipe

import app.premium.ratecard.SourceEvent

/** What a card of the swiper's stack is told when a decision is made on it (a swipe or a button). */
interface SwipeInteractor {
    fun onDecisionMade(decision: SwipeDecision, sourceEvent: SourceEvent)
}
