/*
 * Adapts the rate limit card's layout binding to PromptBinding, which sets or clears its view
 * model.
 */
package app.swipe.cards

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.elvodex.databinding.RateLimitCardBinding
import com.aa.swipe.upwardslowdown.ratelimitcard.viewmodel.RateLimitCardViewModel

class RateLimitCardBindingWrapper(private val binding: RateLimitCardBinding): PromptBinding<RateLimitCardViewModel> {
    override fun setViewModel(viewModel: RateLimitCardViewModel?, lifecycleOwner: LifecycleOwner?) {
        binding.viewModel = viewModel
        // A null owner leaves any owner set earlier in place, and reset never clears the owner.
        lifecycleOwner?.let {
            binding.lifecycleOwner = lifecycleOwner
        }
    }

    override fun getRoot(): View {
        return binding.root
    }

    override fun reset() {
        binding.viewModel = null
    }
}
