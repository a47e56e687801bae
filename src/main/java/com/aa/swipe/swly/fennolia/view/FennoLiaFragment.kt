/*
 * Shows an interstitial whose content comes from FennoLiaViewModel. The fragment passes in the
 * users from its arguments, draws the view model's Loaded count, and turns its commands into
 * navigation or a pop of the back stack. When the fragment detaches, for any reason, the hosting
 * activity is told the interstitial was dismissed.
 */
package com.aa.swipe.swly.fennolia.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.fennolia.FennoLiaViewModel
import com.aa.swipe.model.User
import com.aa.swipe.nav.NavViewModel
import com.aa.swipe.nav.option.NavOption
import com.elvodex.databinding.FennoLiaBinding
import com.elvodex.interstitial.InterstitialHost
import com.elvodex.interstitial.InterstitialType
import fennolia.FennoLiaCommand
import fennolia.FennoLiaState
import kotlinx.coroutines.launch

/**
 * The popular likes interstitial (InterstitialHelper shows it with the likes it fetched): tapping opens
 * the likes tab, closing or "no thanks" dismisses it.
 */
class FennoLiaFragment : HiltFennoLiaFragment() {

    private val viewModel: FennoLiaViewModel by viewModels()
    private val navViewModel: NavViewModel by activityViewModels()
    private lateinit var binding: FennoLiaBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FennoLiaBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both collectors run in the view's lifecycle scope, so they stop when the view is
        // destroyed and start again with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.command.collect { handleCommand(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                if (state is FennoLiaState.Loaded) {
                    // Only the Loaded state changes the text; any other state leaves it as it was.
                    binding.fennoLiaText.text = state.countSinceLastViewedDate.toString()
                }
            }
        }
        // The users are handed over only on first creation; after a recreation, the view model
        // kept by viewModels() was already given them.
        if (savedInstanceState == null) {
            // Missing arguments give an empty list.
            viewModel.onFennoLiaReceived(arguments?.getParcelableArrayList<User>(POPULAR_USERS).orEmpty())
        }
    }

    private fun handleCommand(command: FennoLiaCommand) {
        when (command) {
            FennoLiaCommand.TapCommand -> {
                // The likes menu item is selected first, then this fragment leaves the back stack.
                navViewModel.navigateToMenuItem(NavOption.SWLY.id, context)
                parentFragmentManager.popBackStack()
            }
            FennoLiaCommand.DismissCommand -> parentFragmentManager.popBackStack()
        }
    }

    /**
     * Runs on every exit (tap, dismiss or back), so the host hears of the dismissal once per
     * attach.
     */
    override fun onDetach() {
        super.onDetach()
        (activity as? InterstitialHost)?.onInterstitialDismissed(InterstitialType.FennoLia)
    }

    companion object {
        private const val POPULAR_USERS = "popularUsers"

        fun newInstance(popularUsers: List<User>): FennoLiaFragment =
            FennoLiaFragment().apply {
                // The list is copied into an ArrayList because the Bundle takes only that type for
                // a parcelable list.
                arguments = Bundle().apply { putParcelableArrayList(POPULAR_USERS, ArrayList(popularUsers)) }
            }
    }
}
