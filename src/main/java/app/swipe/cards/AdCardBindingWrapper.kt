/*
 * Implements AdCardBinding by passing each call on to the generated AdItemBinding, so callers can
 * use the layout through the interface.
 */
package app.swipe.cards

import android.view.View
import app.swipe.SwipeInteractor
import com.aa.swipe.ads.AdStateViewModel
import com.elvodex.databinding.AdItemBinding
import com.google.android.gms.ads.nativead.AdChoicesView

class AdCardBindingWrapper(override val binding: AdItemBinding): AdCardBinding {
    /**
     * The interactor is ignored here: the call returns without storing it, so passing null or a
     * value has no effect.
     */
    override fun setInteractor(interactor: SwipeInteractor?) {
        return
    }

    override fun getAdChoicesView(): AdChoicesView {
        return binding.adChoicesView
    }

    override fun setViewModel(viewModel: AdStateViewModel?) {
        return binding.setViewModel(viewModel)
    }

    override fun getViewModel(): AdStateViewModel? {
        return binding.viewModel
    }

    override fun getRoot(): View {
        return binding.root
    }
}
