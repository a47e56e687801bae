/*
 * Shows the brand survey step of user creation. The fragment inflates a data-bound layout whose
 * recycler lists answers from a SurveyAdapter fed by the view model's state, and dispatches answer
 * clicks back to BrandSurveyViewModel. handleState fills the list and slides the survey in, hands
 * completion to the activity-scoped CreateUserViewModel, or passes the state to renderState. The
 * survey is requested in onViewCreated, after the click listener is attached.
 */
package com.aa.swipe.onboarding.survey.view

import android.animation.AnimatorSet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.aa.swipe.R
import com.aa.swipe.core.BaseSwipeActivity
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.elvodex.databinding.BrandSurveyBinding
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.onboarding.model.SurveyAnswer
import com.aa.swipe.onboarding.survey.vm.BrandSurveyAction
import com.aa.swipe.onboarding.survey.vm.BrandSurveyState
import com.aa.swipe.onboarding.survey.vm.BrandSurveyViewModel
import com.aa.swipe.ui.animation.AnimationHelper
import com.aa.swipe.widget.recyclerview.BaseViewHolder
import com.aa.swipe.widget.recyclerview.ItemClickListener
import app.dispatchers.DispatcherProvider
import javax.inject.Inject

class BrandSurveyFragment : InjectableSurveyFragment() {

    companion object {
        /**
         * Milliseconds to wait after the scroll view shrinks before scrolling it to the bottom.
         */
        private const val DELAY = 200L
        /**
         * Milliseconds the slide animation runs in renderState.
         */
        private const val SLIDE_DURATION = 400L

        fun create(): BrandSurveyFragment {
            return BrandSurveyFragment()
        }
    }

    private lateinit var binding: BrandSurveyBinding

    @Inject
    lateinit var scopeProvider: DispatcherProvider

    private val TAG = "BrandSurveyFragment"

    private val viewModel: BrandSurveyViewModel by viewModels()

    private val createUserViewModel: CreateUserViewModel by activityViewModels()

    /**
     * Created lazily on first use in onCreateView, so one adapter lasts for the fragment instance
     * rather than for each inflated view.
     */
    private val surveyAdapter by lazy(::createSurveyAdapter)

    override fun handleState(state: MviState) {
        // Only BrandSurveyState values are handled; any other MviState matches no branch and is
        // ignored.
        when (state) {
            is BrandSurveyState.SurveyCompleted -> {
                createUserViewModel.dispatch(CreateUserAction.LoadNextStep)
            }
            is BrandSurveyState.SurveyLoaded -> {
                // A loaded survey first fills the list, then renders Disabled, which runs the
                // slide-in only while the survey root is not visible.
                surveyAdapter.setItems(state.answers)
                renderState(BrandSurveyState.Disabled)
            }

            is BrandSurveyState -> renderState(state)
        }
    }

    override fun getViewModels(): List<MviViewModel<*>> = listOf(viewModel)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.brand_survey, container, false)
        // Lets the binding's LiveData observers follow the view lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.brandSurveyViewModel = viewModel

        binding.brandSurveyRecycler.adapter = surveyAdapter

        return binding.root
    }

    override val screenName: String get() = TAG

    override fun onResume() {
        super.onResume()
        // On each resume, sets the soft input state to hidden or visible to match what the view
        // model reports.
        if (!viewModel.isKeyboardVisible()) {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        } else {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            brandSurveyScrollview.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
                val selectedIndex = surveyAdapter.selectedIndex
                // A smaller bottom means the scroll view shrank, e.g. bottom 1600 after oldBottom
                // 2200. With a selected answer (index 0 or more), the view scrolls to the end
                // after DELAY; an index of -1 does nothing.
                if (bottom < oldBottom && selectedIndex >= 0) {
                    brandSurveyScrollview.postDelayed(ScrollRunnable(), DELAY)
                }
            }
        }

        surveyAdapter.setItemClickListener(object : ItemClickListener<SurveyAnswer> {
            override fun onItemClick(model: SurveyAnswer?, holder: BaseViewHolder<SurveyAnswer, *>) {
                // The model may be null and is dispatched as it is.
                viewModel.dispatch(BrandSurveyAction.AnswerSelected(model))
            }
        })
        viewModel.fetchSurvey(screenName)
    }

    private fun renderState(state: BrandSurveyState) {
        when (state) {
            BrandSurveyState.Disabled -> {
                // This check stops the title change, keyboard dismissal and slide from running
                // again while the root is already visible.
                if (binding.surveyRoot.visibility != View.VISIBLE) {
                    binding.brandSurveyQuestion.text = getString(R.string.almost_finished_format, getString(R.string.resume))
                    (activity as? BaseSwipeActivity)?.dismissKeyboard(binding.root.windowToken)
                    // The layout must contain onboarding_progress; if findViewById returns null,
                    // the !! throws.
                    val slideImage = binding.root.findViewById<View>(R.id.onboarding_progress)!!
                    // Slide the progress view using AnimationHelper.
                    val animator: AnimatorSet = AnimationHelper.animateSlide(slideImage, binding.surveyRoot)
                    animator.duration = SLIDE_DURATION
                    animator.start()
                }
            }
            else -> {}
        }
    }

    /**
     * Gives the adapter the view model's state flow as LiveData, collected in the fragment's
     * lifecycleScope context.
     */
    private fun createSurveyAdapter() = SurveyAdapter(viewModel.stateFlow().asLiveData(lifecycleScope.coroutineContext))

    private inner class ScrollRunnable : Runnable {
        // Runs from the scroll view's message queue; fullScroll with FOCUS_DOWN moves to the
        // bottom of the content.
        override fun run() {
            binding.brandSurveyScrollview.apply {
                fullScroll(View.FOCUS_DOWN)
            }
        }
    }
}
