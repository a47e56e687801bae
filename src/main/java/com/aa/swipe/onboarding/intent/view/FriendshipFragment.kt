/*
 * Shows the friendship step of onboarding. The view model loads the options of the Flavor
 * attribute, which arrive as OptionsLoaded and fill a CaptureIntentAdapter in a two-column grid. A
 * tap there selects through the view model. The resulting commands go to the shared
 * onIntentStepCommand with this step's selected and skipped events and the activity-scoped
 * CreateUserViewModel the steps share.
 */
package com.aa.swipe.onboarding.intent.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import attributes.AttributeType
import com.aa.swipe.R
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.onboarding.intent.model.CaptureIntentState
import com.aa.swipe.onboarding.intent.viewmodel.CaptureIntentViewModel
import com.elvodex.databinding.CaptureFriendshipBinding
import tracking.AnalyticsEventType

/**
 * The friendship step (CreateUserState.FriendshipState), the twin of CaptureIntentFragment for the
 * friendship attribute: its options in a two-column list; continue saves the choice, skip goes on without one.
 */
class FriendshipFragment : HiltIntentViewFragment() {

    private val TAG = "CaptureFriendshipFragment"
    /**
     * Must be set before onCreateView, which tracks the shown event with it.
     */
    lateinit var eventTrackingManager: AnalyticsEventDispatcher
    private val createUserViewModel: CreateUserViewModel by activityViewModels()
    val captureIntentViewModel: CaptureIntentViewModel by viewModels()
    /**
     * Null until onCreateView, so an earlier OptionsLoaded is dropped.
     */
    private var captureIntentAdapter: CaptureIntentAdapter? = null

    override val screenName: String get() = TAG

    override fun getViewModels(): List<MviViewModel<*>> = listOf(captureIntentViewModel)

    override fun handleCommand(command: MviCommand) = onIntentStepCommand(
        command, screenName, eventTrackingManager, createUserViewModel,
        AnalyticsEventType.SELECTED_FRIENDSHIP_INTENT, AnalyticsEventType.SKIPPED_FRIENDSHIP_INTENT,
    )

    override fun handleState(state: MviState) {
        if (state is CaptureIntentState.OptionsLoaded) {
            // The adapter keeps its own selection across updates.
            captureIntentAdapter?.updateOptions(state.options)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not kept in a field; only the adapter outlives this method.
        val binding = DataBindingUtil.inflate<CaptureFriendshipBinding>(inflater, R.layout.fragment_capture_friendship, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(captureIntentViewModel)
        // A new adapter comes with each view, so a recreated view starts with nothing checked.
        captureIntentAdapter = CaptureIntentAdapter(captureIntentViewModel, screenName)
        binding.captureFriendshipRecycler.adapter = captureIntentAdapter
        binding.captureFriendshipRecycler.layoutManager = GridLayoutManager(requireContext(), 2)
        // Flavor is the attribute this step asks for; its options come back through handleState.
        captureIntentViewModel.selectAttribute(AttributeType.Flavor.id)
        trackIntentStep(eventTrackingManager, screenName, AnalyticsEventType.CAPTURE_FRIENDSHIP_INTENT_SHOWN, null)
        return binding.root
    }

    companion object {
        fun newInstance() = FriendshipFragment()
    }
}
