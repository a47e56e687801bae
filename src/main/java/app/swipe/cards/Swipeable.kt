package app.swipe.cards

import android.view.View
import app.premium.ratecard.SourceEvent
import app.swipe.SwipeDecision
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * A card the swiper's pager can inject into its stack (an ad, a prompt): [B] its binding, [M] its model, [L] its
 * listener. Subscriptions added with [addDisposable] end when the card is released.
 */
abstract class Swipeable<B, M, L> {

    /** Why a card leaves the stack. */
    enum class Reason { Decided, Cleared }

    private val disposables = CompositeDisposable()

    abstract fun onDecisionMade(decision: SwipeDecision, sourceEvent: SourceEvent)

    abstract fun isLocked(): Boolean

    abstract fun getView(): View?

    open fun canSwipe(): Boolean = true

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    open fun release(reason: Reason) {
        disposables.clear()
    }
}
