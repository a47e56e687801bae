/*
 * The drawer's Compose UI gets the view model and handleCommand. The view model's commands are
 * handled here. LaunchRateCard opens the rate card through rateCardResult, and an OK result from
 * it goes back to the view model as TierPurchased. Close dismisses the sheet.
 */
package com.aa.swipe.prioritylikes.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.premium.ratecard.RateCardType
import app.premium.ratecard.SourceEvent
import app.premium.ratecard.SourceOrigin
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.prioritylikes.viewmodel.PriorityLikesDrawerAction
import com.aa.swipe.prioritylikes.viewmodel.PriorityLikesDrawerCommand
import com.aa.swipe.prioritylikes.viewmodel.PriorityLikesDrawerViewModel
import com.aa.swipe.ui.compose.theme.AppTheme
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The priority likes drawer over the swiper (SwiperCommand.ShowPriorityLikesDrawer): unlocking opens the rate card of
 * the plan with priority likes, a plan bought there or the close button closes the drawer.
 */
class PriorityLikesDialog : BottomSheetDialogFragment() {

    /**
     * Scoped to this dialog fragment, so a new instance comes with each shown drawer.
     */
    private val viewModel: PriorityLikesDrawerViewModel by viewModels()

    /**
     * Registered as a field, before the fragment starts; a result other than RESULT_OK is ignored
     * and the drawer stays open.
     */
    private val rateCardResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) viewModel.dispatch(PriorityLikesDrawerAction.TierPurchased)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // AppTheme wraps the drawer; handleCommand is passed to it as the command callback.
            setContent { AppTheme { PriorityLikesDrawer(viewModel, ::handleCommand) } }
        }

    private fun handleCommand(command: MviCommand) {
        // Used as a statement over MviCommand, so any other command is ignored.
        when (command) {
            PriorityLikesDrawerCommand.LaunchRateCard ->
                RateCardType.TierThreeType.launch(requireContext(), SourceOrigin.MAIN, SourceEvent.SWIPE, rateCardResult)
            PriorityLikesDrawerCommand.Close -> dismiss()
        }
    }

    companion object {
        const val TAG = "PriorityLikesDialog"

        /**
         * Adds a new dialog under TAG on every call; no existing one is looked up first.
         */
        fun show(fragmentManager: FragmentManager) {
            PriorityLikesDialog().show(fragmentManager, TAG)
        }
    }
}
