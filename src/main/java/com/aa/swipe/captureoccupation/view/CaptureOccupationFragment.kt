/*
 * Hosts the occupation capture Compose screen and reacts to its states. Skip and Continue each log
 * their analytics event and dispatch LoadNextStep to the activity-scoped create-user view model. A
 * flag set on those states tells onPause to skip the background event, and onPause clears it
 * afterwards.
 */
package com.aa.swipe.captureoccupation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.analytics.util.AnalyticsTracker
import com.aa.swipe.captureoccupation.model.CaptureOccupationState
import com.aa.swipe.captureoccupation.vm.CaptureOccupationViewModel
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import tracking.AnalyticsEventType

class CaptureOccupationFragment : OccupationCaptureFragmentBase() {

    private val TAG = "CaptureOccupationFragment"

    // Set while moving on to the next step so onPause does not report a backgrounded app.
    private var isNavigatingToCapturePhoto = false

    override val screenName: String
        get() = TAG

    /**
     * Fragment-scoped, so it ends with this fragment, while createUserViewModel lives as long as
     * the activity.
     */
    val captureOccupationViewModel: CaptureOccupationViewModel by viewModels()
    override fun getViewModels(): List<MviViewModel<*>> = listOf(captureOccupationViewModel, createUserViewModel)

    private val createUserViewModel: CreateUserViewModel by activityViewModels()

    /**
     * Skip and Continue both advance the create-user flow; both suppress the background
     * event on the next pause.
     */
    override fun handleState(state: MviState) {
        // Loaded and OccupationUpdated fall into else and need no action from the fragment.
        when (state) {
            is CaptureOccupationState.Skip -> {
                // Set before dispatching, so it is already in place when the move to the next step
                // pauses this fragment.
                isNavigatingToCapturePhoto = true
                AnalyticsTracker.trackEventWithUserId(
                    screenName,
                    AnalyticsEventType.SKIP_BUTTON_PRESSED_OCCUPATION
                )

                createUserViewModel.dispatch(CreateUserAction.LoadNextStep)
            }

            is CaptureOccupationState.Continue -> {
                isNavigatingToCapturePhoto = true
                AnalyticsTracker.trackEventWithUserId(
                    screenName,
                    AnalyticsEventType.CONTINUE_BUTTON_PRESSED_OCCUPATION
                )

                createUserViewModel.dispatch(CreateUserAction.LoadNextStep)
            }

            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, not the
            // fragment's own, so it ends when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                CaptureOccupationScreen(captureOccupationViewModel)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Any pause not preceded by a Skip or Continue state logs the background event.
        if (!isNavigatingToCapturePhoto) {
            AnalyticsTracker.trackEventWithUserId(
                screenName,
                AnalyticsEventType.BACKGROUND_APP_BUTTON_PRESSED_OCCUPATION
            )
        }
        // Cleared on every pause, so a later pause after returning to this screen is reported
        // again.
        isNavigatingToCapturePhoto = false
    }
}
