/*
 * Adapts the dating toggle layout binding to PromptBinding for the swiper view model.
 */
package app.swipe.cards

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.elvodex.databinding.DatingToggleBinding
import com.aa.swipe.swiper.viewmodel.SwiperViewModel

class SwiperCardBindingWrapper(private val binding: DatingToggleBinding): PromptBinding<SwiperViewModel> {
    override fun setViewModel(viewModel: SwiperViewModel?, lifecycleOwner: LifecycleOwner?) {
        binding.viewModel = viewModel
        lifecycleOwner?.let {
            binding.lifecycleOwner = lifecycleOwner
        }
    }

    override fun getRoot(): View {
        return binding.root
    }

    /**
     * Only the view model is cleared, and the lifecycle owner stays set on the binding.
     */
    override fun reset() {
        binding.viewModel = null
    }
}
