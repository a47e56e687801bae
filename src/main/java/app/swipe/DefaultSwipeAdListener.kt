package app.swipe

import app.swipe.cards.SwipeableAd

/**
 * Lightweight default implementation of [SwipeableAd.SwipeableAdListener] which applies no-ops to all listener methods.
 */
open class DefaultSwipeAdListener : SwipeableAd.SwipeableAdListener {
    /**
     * Subclasses may override just one callback; the other stays a no-op.
     */
    override fun onSwipeStarted(swipeableAd: SwipeableAd) { }

    override fun onDecisionMade(swipeableAd: SwipeableAd, decision: SwipeDecision) { }
}
