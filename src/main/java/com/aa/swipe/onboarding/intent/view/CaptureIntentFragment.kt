/*
 * Hosts the onboarding step where the user picks a dating intent. In onCreate it passes the intent
 * attribute id to its fragment-scoped view model, builds the options adapter and logs a shown
 * event. The view then binds that view model and adapter into a two-column grid. Loaded option
 * lists go into the adapter. Finish or skip commands log an event and then tell the activity-wide
 * user-creation view model to load the next step.
 */
package com.aa.swipe.onboarding.intent.view

import tracking.AnalyticsEventType
import events.AnalyticsEventBuilder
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
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.elvodex.databinding.CaptureDatingBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.onboarding.intent.model.CaptureIntentCommand
import com.aa.swipe.onboarding.intent.model.CaptureIntentState
import com.aa.swipe.onboarding.intent.viewmodel.CaptureIntentViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.mvi.lazy.TaggedViewModelLazy

@AndroidEntryPoint
class CaptureIntentFragment : HiltIntentActivityFragment() {

    /**
     * Must stay declared above the view-model delegate, whose construction calls screenName.
     * Declared below it, the tag would still be null at that point.
     */
    private val TAG = "CaptureDatingFragment"

    override val screenName: String get() = TAG

    /**
     * Lists only the capture-intent view model; the activity-scoped view model receives dispatches
     * but is not listed.
     */
    override fun getViewModels(): List<CaptureIntentViewModel> {
        return listOf(captureIntentViewModel)
    }

    /**
     * Both commands advance the shared onboarding flow the same way and differ only in the event
     * they log.
     */
    override fun handleCommand(command: MviCommand) {
        when (command) {
            is CaptureIntentCommand.FinishCaptureIntent -> {
                // Logs the picked option's name as IntentName before advancing.
                trackEvent(AnalyticsEventType.SELECTED_DATING_INTENT, command.selectedOption.name)
                createUserViewModel.dispatch(CreateUserAction.LoadNextStep)
            }
            is CaptureIntentCommand.SkipCaptureIntent -> {
                // A skip has no option name, so this event carries only sourceOrigin.
                trackEvent(AnalyticsEventType.SKIPPED_DATING_INTENT, null)
                createUserViewModel.dispatch(CreateUserAction.LoadNextStep)
            }
        }
    }

    override fun handleState(state: MviState) {
        when (state) {
            is CaptureIntentState.OptionsLoaded -> {
                // The safe call skips the update if the adapter does not exist yet. Other states
                // are not handled here.
                captureIntentAdapter?.updateOptions(state.options)
            }
        }
    }

    //view model acquisition
    private val createUserViewModel: CreateUserViewModel by activityViewModels()

    // Fragment-scoped view model, tagged with the screen name
    private val captureIntentViewModel: CaptureIntentViewModel by TaggedViewModelLazy(
        screenName,
        viewModels<CaptureIntentViewModel>(ownerProducer = { this }),
    )

    /**
     * Created in onCreate and kept across view recreation, so it outlives any single RecyclerView.
     */
    private var captureIntentAdapter: CaptureIntentAdapter? = null

    @Inject
    lateinit var eventTrackingManager: AnalyticsEventDispatcher

    private lateinit var binding: CaptureDatingBinding

    private fun initialize() {
        // Runs before any view exists, so the view model can start its work while the layout is
        // still unbuilt.
        captureIntentViewModel.selectAttribute(AttributeType.Intent.id)
        createCaptureIntentAdapter()

        // Fired from onCreate, so it logs once per fragment instance and not each time the view is
        // rebuilt.
        trackEvent(AnalyticsEventType.CAPTURE_DATING_INTENT_SHOWN, null)
    }

    private fun trackEvent(eventType: AnalyticsEventType, intentName: String?) {
        // sourceOrigin is always set to the screen name. IntentName is added only for a non-null
        // name, so a skip or shown event gives a one-entry map.
        val props: MutableMap<String, String> = HashMap()
        props["sourceOrigin"] = screenName
        intentName?.let {
            props["IntentName"] = it
        }

        val event = AnalyticsEventBuilder()
            .setEventType(eventType.name)
            .setEventData(props)
            .build()

        eventTrackingManager.dispatchEvent(event)
    }

    private fun createCaptureIntentAdapter() {
        captureIntentAdapter = CaptureIntentAdapter(captureIntentViewModel, screenName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // By onCreate, Hilt has already injected eventTrackingManager, which trackEvent inside
        // initialize needs.
        initialize()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // This local binding shadows the field until it is stored below, after the views are
        // wired.
        val binding = DataBindingUtil.inflate<CaptureDatingBinding>(
            inflater,
            R.layout.capture_dating,
            container,
            false,
        )
        // Ties binding updates to the view's lifecycle rather than the fragment's, which lasts
        // longer than the view.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.captureIntentViewModel = captureIntentViewModel
        binding.captureDatingRecycler.adapter = captureIntentAdapter
        // Lays options out two per row.
        binding.captureDatingRecycler.layoutManager = GridLayoutManager(requireContext(), 2)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the long-lived adapter so the destroyed RecyclerView cannot be reached through
        // it. onCreateView attaches it again.
        binding.captureDatingRecycler.adapter = null
        super.onDestroyView()
    }

    companion object {

        fun newInstance() = CaptureIntentFragment()
    }
}
