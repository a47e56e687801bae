/*
 * Shows the education step of onboarding. The view model loads the education attribute's options,
 * which arrive as OptionsLoaded and are rebuilt as radio buttons whose ids are the option ids.
 * Commands go to the shared onIntentStepCommand with this step's selected and skipped events and
 * the activity-scoped CreateUserViewModel that the steps share.
 */
package com.aa.swipe.onboarding.intent.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import attributes.AttributeType
import com.aa.swipe.R
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.onboarding.intent.model.CaptureIntentState
import com.aa.swipe.onboarding.intent.viewmodel.CaptureIntentViewModel
import com.elvodex.databinding.CaptureEducationBinding
import tracking.AnalyticsEventType

/**
 * The education step (CreateUserState.EducationState), the twin of CaptureIntentFragment for the education
 * attribute: its options as a radio group (the binding sends the checked id); continue saves the choice,
 * skip goes on without one.
 */
class EducationFragment : HiltIntentFragment() {

    /**
     * The screen name used in tracking, which differs from the class name.
     */
    private val TAG = "CaptureEducationFragment"
    /**
     * Must be set before onCreateView, which tracks the shown event with it; otherwise the
     * lateinit access throws.
     */
    lateinit var eventTrackingManager: AnalyticsEventDispatcher
    /**
     * Set in onCreateView. handleState uses it, so states must arrive only after the view exists.
     */
    private lateinit var binding: CaptureEducationBinding
    private val createUserViewModel: CreateUserViewModel by activityViewModels()
    val captureIntentViewModel: CaptureIntentViewModel by viewModels()

    override val screenName: String get() = TAG

    override fun getViewModels(): List<MviViewModel<*>> = listOf(captureIntentViewModel)

    override fun handleCommand(command: MviCommand) = onIntentStepCommand(
        command, screenName, eventTrackingManager, createUserViewModel,
        AnalyticsEventType.SELECTED_EDUCATION_INTENT, AnalyticsEventType.SKIPPED_EDUCATION_INTENT,
    )

    override fun handleState(state: MviState) {
        if (state is CaptureIntentState.OptionsLoaded) {
            // Clearing first keeps a repeated OptionsLoaded from adding the buttons twice.
            binding.captureEducationRadiogroup.removeAllViews()
            state.options.forEach { option ->
                val button = layoutInflater.inflate(R.layout.myaa_option_item, binding.captureEducationRadiogroup, false) as RadioButton
                // The radio group reports the checked button's id, so it must equal the option's
                // id; an option without one gets NO_ID.
                button.id = option.id ?: View.NO_ID
                button.text = option.name
                binding.captureEducationRadiogroup.addView(button)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_capture_education, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setCaptureIntentViewModel(captureIntentViewModel)
        // Picks the education attribute, whose options then come back through handleState.
        captureIntentViewModel.selectAttribute(AttributeType.Education.id)
        trackIntentStep(eventTrackingManager, screenName, AnalyticsEventType.CAPTURE_EDUCATION_INTENT_SHOWN, null)
        return binding.root
    }

    companion object {
        fun newInstance() = EducationFragment()
    }
}
