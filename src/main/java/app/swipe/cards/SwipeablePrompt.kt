/*
 * Generic swipe card for prompts such as the rate limit card. bind tags the root view with this
 * object and passes the view model and the constructor's lifecycle owner to the PromptBinding.
 * Decisions reach the listener wrapped as DecisionData. release resets the view and the binding,
 * then cancels the view model's scope.
 */
package app.swipe.cards

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import app.premium.ratecard.SourceEvent
import app.swipe.DecisionData
import app.swipe.SwipeDecision
import com.aa.swipe.upwardslowdown.ratelimitcard.viewmodel.RateLimitCardViewModel

class SwipeablePrompt<T>(private val lifecycleOwner: LifecycleOwner, private val isSwipeable: Boolean = true) :
    Swipeable<PromptBinding<T>, T, SwipeablePrompt.SwipeablePromptListener<T>>() {

    companion object {
        private val TAG: String = SwipeablePrompt::class.java.name
    }

    interface SwipeablePromptListener<T> {
        fun onDecisionMade(swipeablePrompt: SwipeablePrompt<T>, decisionData: DecisionData)
    }

    private var listener: SwipeablePromptListener<T>? = null
    private var binding: PromptBinding<T>? = null
    private var viewModel: RateLimitCardViewModel? = null

    override fun onDecisionMade(
        decision: SwipeDecision,
        sourceEvent: SourceEvent
    ) {
        // The listener is null before bind and after release, so any decision made then is
        // dropped.
        listener?.onDecisionMade(this, DecisionData(decision, "", sourceEvent))
    }

    override fun canSwipe(): Boolean {
        // Set at construction and true by default, so a prompt can be shown but made unswipeable.
        return isSwipeable
    }

    override fun getView(): View? {
        return binding?.getRoot()
    }

    override fun release(reason: Reason) {
        binding?.getRoot()?.tag = null
        binding?.setViewModel(null)
        binding?.getRoot()?.visibility = View.VISIBLE
        binding?.getRoot()?.alpha = 1f
        binding?.getRoot()?.x = 0f
        binding?.getRoot()?.y = 0f
        // reset lets the wrapper clear its own state. Both wrappers shown here set the view model
        // to null.
        binding?.reset()
        binding = null
        listener = null
        // ViewModel.clear() is internal to androidx now: what it does first, end the view model's work.
        viewModel?.viewModelScope?.cancel()
        super.release(reason)
    }

    override fun isLocked(): Boolean {
        return false
    }

    fun bind(promptWapper: PromptBinding<T>, viewModel: T, listener: SwipeablePromptListener<T>) {
        promptWapper.getRoot().tag = this
        // The owner here always comes from the constructor and is non-null, so the wrapper also
        // sets it on the binding.
        promptWapper.setViewModel(viewModel, lifecycleOwner)
        this.binding = promptWapper
        this.listener = listener
    }
}
