/*
 * Passes a nullable touch flag unchanged to the card's setTouchEnabled. It can only be called with
 * a SwipeCardBindings in scope.
 */
package bindings

import com.aa.swipe.ui.SwipeCardView

class SwipeCardBindings {

    fun SwipeCardView.setCardTouchEnabled(enabled: Boolean?) {
        setTouchEnabled(enabled)
    }

}
