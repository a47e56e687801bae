/*
 * Shows the sticker interstitial and acts on its view model's commands. onCreateView inflates the
 * layout, binds the view model into it and ties the bindings to the view's lifecycle.
 * GoToStickersCommand starts the sticker search activity and then pops this fragment, CloseCommand
 * only pops it, and detaching tells an InterstitialHost activity that the interstitial is gone.
 */
package com.aa.swipe.sticker.interstitial.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.sticker.StickerInterstitialViewModel
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.sticker.interstitial.model.StickerInterstitialCommand
import com.aa.swipe.sticker.search.view.StickerSearchActivity
import com.elvodex.databinding.StickerTermsBinding
import com.elvodex.interstitial.InterstitialHost
import com.elvodex.interstitial.InterstitialType

/** The stickers interstitial over the main screen: its select button opens the sticker search, "maybe later" closes it. */
class StickerInterstitialFragmentImpl : StickerInterstitialFragment() {
    /**
     * Scoped to this fragment by the viewModels delegate and created on first access.
     */
    private val viewModel by viewModels<StickerInterstitialViewModel>()

    override fun getViewModels(): List<MviViewModel<*>> = listOf(viewModel)

    override val screenName: String get() = "StickerInterstitialFragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = StickerTermsBinding.inflate(inflater, container, false)
        binding.setTermsViewModel(viewModel)
        // Data binding observes LiveData in the layout only when a lifecycle owner is set; using
        // the view's owner stops that observation when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            StickerInterstitialCommand.GoToStickersCommand -> {
                // The activity is started before the pop, while requireContext can still return
                // the fragment's context.
                startActivity(StickerSearchActivity.createIntent(requireContext()))
                parentFragmentManager.popBackStack()
            }
            StickerInterstitialCommand.CloseCommand -> parentFragmentManager.popBackStack()
            else -> {}
        }
    }

    // Tells the host activity, if it hosts interstitials, that this one is gone.
    override fun onDetach() {
        super.onDetach()
        (activity as? InterstitialHost)?.onInterstitialDismissed(InterstitialType.Stickers)
    }
}
