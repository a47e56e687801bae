package cards

import app.swipe.SwipeDecision

/** One card of the swiper's stack: told when it comes on top ([show]), leaves it ([hide]), and what was decided on it. */
interface CardController {
    val type: CardType

    fun show() {}

    fun hide() {}

    fun onEvent(swipeDecision: SwipeDecision) {}
}
