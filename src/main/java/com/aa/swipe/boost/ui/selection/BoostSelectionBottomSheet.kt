/*
 * Hosts the boost selection Compose screen in a bottom sheet and gives it the view model, the
 * source and a command handler. newInstance stores the source's value in the arguments, and the
 * source getter maps it back. Each command from the screen either closes the sheet, or opens the
 * boost rate card and then closes it.
 */
package com.aa.swipe.boost.ui.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import com.aa.swipe.boost.domain.SetupTriggerBoostUseCase
import com.aa.swipe.main.BoostSource
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.ui.compose.theme.AppTheme

/**
 * Bottom sheet where the member picks a boost (one, or a power boost) and activates it from the
 * balance; without enough boosts the boost rate card opens instead.
 */
class BoostSelectionBottomSheet : InjectableBoostSelectionBottomSheet() {

    lateinit var triggerBoostUseCase: SetupTriggerBoostUseCase

    /**
     * Fragment-scoped, so refresh and the screen use the same instance while the sheet lives.
     */
    private val viewModel: BoostSelectionViewModel by viewModels()

    /** Told when the sheet closes (BoostSelectionDialog). */
    var listener: BoostSelectionDialog.Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    BoostSelectionScreen(viewModel, source, ::handleCommand)
                }
            }
        }
    }

    /**
     * Read from the arguments on each access; a missing argument or a value that matches no entry
     * gives BoostSource.MAIN.
     */
    private val source: BoostSource
        get() = BoostSource.entries.firstOrNull { it.value == arguments?.getString(KEY_SOURCE) } ?: BoostSource.MAIN

    /**
     * Dispatches Start again with the same source; BoostSelectionDialog.update calls this on the
     * open sheet.
     */
    fun refresh() = viewModel.dispatch(BoostSelectionAction.Start(source))

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal, including the ones handleCommand starts, so the listener hears
        // each close.
        listener?.onDismissed()
    }

    private fun handleCommand(command: MviCommand) {
        when (command) {
            is BoostSelectionCommand.Dismiss -> dismissAllowingStateLoss()
            is BoostSelectionCommand.DisplayRateCard -> {
                // The rate card is launched before the sheet is dismissed, while requireContext
                // still has an attached fragment to read.
                RateCardType.BoostType.launch(requireContext(), SourceOrigin.MAIN, SourceEvent.BOOST_DRAWER)
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        const val TAG = "BoostSelectionBottomSheet"
        private const val KEY_SOURCE = "boostSource"

        fun newInstance(source: BoostSource): BoostSelectionBottomSheet =
            BoostSelectionBottomSheet().apply { arguments = bundleOf(KEY_SOURCE to source.value) }
    }
}
