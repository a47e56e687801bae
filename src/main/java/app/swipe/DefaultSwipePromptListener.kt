package app.swipe

import app.swipe.cards.SwipeablePrompt

/**
 * Lightweight default implementation of [SwipeablePrompt.SwipeablePromptListener] which applies no-ops to all listener methods.
 */
open class DefaultSwipePromptListener<T> : SwipeablePrompt.SwipeablePromptListener<T> {
    /**
     * Ignores the decision; decisionData is neither read nor changed here.
     */
    override fun onDecisionMade(
        swipeablePrompt: SwipeablePrompt<T>,
        decisionData: DecisionData
    ) = Unit
}
