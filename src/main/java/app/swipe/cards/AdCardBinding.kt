/*
 * Contract for an ad card's binding. It exposes the layout binding, the root view and the
 * AdChoices view, and gives get/set access to the ad view model and the swipe interactor.
 */
package app.swipe.cards

import android.view.View
import app.swipe.SwipeInteractor
import com.aa.swipe.ads.AdStateViewModel
import com.elvodex.databinding.AdItemBinding
import com.google.android.gms.ads.nativead.AdChoicesView

interface AdCardBinding {
    val binding: AdItemBinding
    fun setInteractor(interactor: SwipeInteractor?)
    fun getAdChoicesView(): AdChoicesView
    fun setViewModel(viewModel: AdStateViewModel?)
    fun getViewModel(): AdStateViewModel?
    fun getRoot(): View
}
