/*
 * Runs the dating-intent popup as a plain fragment added over android.R.id.content. The
 * fragment-scoped CaptureIntentViewModel loads the Intent attribute's options into a two-column
 * CaptureIntentAdapter. Its commands come back to handleCommand, which tracks the outcome, tells
 * the activity-scoped SwiperViewModel on completion and removes the fragment.
 */
package com.aa.swipe.onboarding.intent.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import attributes.AttributeType
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.onboarding.intent.model.CaptureIntentCommand
import com.aa.swipe.onboarding.intent.model.CaptureIntentState
import com.aa.swipe.onboarding.intent.viewmodel.CaptureIntentViewModel
import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import com.elvodex.databinding.DatingIntentBinding
import tracking.AnalyticsEventType

/**
 * The dating-intent popup that the swiper opens over the main screen: the dating intents as choices; done saves
 * the chosen one to the member's profile and has the swiper show the profiles' intents, dismiss closes it.
 */
class IntentHostFragment : HiltIntentHostFragment() {

    /**
     * Must be set before onCreateView, which tracks the shown event with it.
     */
    lateinit var eventTrackingManager: AnalyticsEventDispatcher

    private val captureIntentViewModel: CaptureIntentViewModel by viewModels()
    private val swiperViewModel: SwiperViewModel by activityViewModels()
    private var captureIntentAdapter: CaptureIntentAdapter? = null
    /**
     * Name of the last SelectAttribute option. It is still null if Complete comes before any pick,
     * and is then tracked as null.
     */
    private var selectedOption: String? = null

    override val screenName: String get() = TAG

    override fun getViewModels(): List<MviViewModel<*>> = listOf(captureIntentViewModel)

    override fun handleState(state: MviState) {
        if (state is CaptureIntentState.OptionsLoaded) captureIntentAdapter?.updateOptions(state.options)
    }

    override fun handleCommand(command: MviCommand) {
        // FinishCaptureIntent and SkipCaptureIntent fall into else and are ignored here; only
        // Complete and Dismiss close the popup.
        when (command) {
            is CaptureIntentCommand.SelectAttribute -> selectedOption = command.selectedOption.name
            is CaptureIntentCommand.Complete -> {
                trackIntentStep(eventTrackingManager, screenName, AnalyticsEventType.SELECTED_DATING_INTENT, selectedOption)
                // SwiperViewModel is activity-scoped, so it outlives this fragment; the dispatch
                // runs before close removes it.
                swiperViewModel.dispatch(SwiperAction.RevealDatingIntentSelected)
                close()
            }
            is CaptureIntentCommand.Dismiss -> {
                trackIntentStep(eventTrackingManager, screenName, AnalyticsEventType.SKIPPED_DATING_INTENT, null)
                close()
            }
            else -> Unit
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DatingIntentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setCaptureIntentViewModel(captureIntentViewModel)
        captureIntentAdapter = CaptureIntentAdapter(captureIntentViewModel, screenName)
        binding.datingIntentRecycler.adapter = captureIntentAdapter
        binding.datingIntentRecycler.layoutManager = GridLayoutManager(requireContext(), 2)
        captureIntentViewModel.selectAttribute(AttributeType.Intent.id)
        trackIntentStep(eventTrackingManager, screenName, AnalyticsEventType.CAPTURE_DATING_INTENT_SHOWN, null)
        return binding.root
    }

    private fun close() {
        // Allows the removal after the state is saved instead of throwing IllegalStateException.
        // The removal can then be lost if the activity is restored.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        /**
         * Both the screen name and the fragment tag that show looks up to keep to one popup.
         */
        const val TAG = "IntentHostFragment"

        /** Opens the popup over the screen of [fragmentManager]'s activity (once). */
        fun show(fragmentManager: FragmentManager) {
            // A second call while the popup is added does nothing. A commit that has not yet run
            // is not seen, since findFragmentByTag finds only executed transactions.
            if (fragmentManager.findFragmentByTag(TAG) != null) return
            // android.R.id.content is the activity's content root, so the popup is laid over the
            // whole screen.
            fragmentManager.beginTransaction().add(android.R.id.content, IntentHostFragment(), TAG).commitAllowingStateLoss()
        }
    }
}
