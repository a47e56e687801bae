/*
 * Hosts the capture-intention Compose screen in a fragment and hands control back to the
 * create-user flow once an intention is chosen. The fragment-scoped view model drives the screen
 * and is the only one returned from getViewModels. The create-user view model is shared at
 * activity scope, so the step it is sent reaches the enclosing flow.
 */
package com.aa.swipe.captureintention.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import capture.intention.ui.CaptureIntentionScreen
import com.aa.swipe.captureintention.model.CaptureIntentionState
import com.aa.swipe.captureintention.viewmodel.CaptureIntentionViewModel
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel

class CaptureIntentionFragment: IntentionFragmentBase() {
    val captureIntentionViewModel: CaptureIntentionViewModel by viewModels()

    private val createUserViewModel: CreateUserViewModel by activityViewModels()

    override fun getViewModels(): List<MviViewModel<*>> {
        return listOf(captureIntentionViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Landscape is taken from the current configuration's orientation, and isEnabled
                // is always passed as true.
                CaptureIntentionScreen(
                    viewModel = captureIntentionViewModel,
                    isEnabled = true,
                    isLandscape = resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
                )
            }
        }.also {
            // refreshState runs right after the ComposeView is built, before the view is returned.
            captureIntentionViewModel.refreshState()
        }
    }

    override fun handleState(state: MviState) {
        // Only IntentionSelected triggers the next create-user step, and this fragment ignores any
        // other state.
        if (state is CaptureIntentionState.IntentionSelected) {
            createUserViewModel.dispatch(CreateUserAction.LoadNextStep)
        }
    }

    /**
     * This screen takes no action on commands.
     */
    override fun handleCommand(command: MviCommand) {}

    /**
     * Reports the fixed class-name tag as the screen name.
     */
    override val screenName: String get() = TAG

    private val TAG = "CaptureIntentionFragment"
}
