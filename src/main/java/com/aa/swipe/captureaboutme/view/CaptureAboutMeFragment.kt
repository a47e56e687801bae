/*
 * Screen where the user enters an about-me text, bound to CaptureAboutMeViewModel through data
 * binding. The text field's length and counter are capped from AppConfiguration, which also
 * decides whether the Skip button is shown. When the screen's view model emits Skip or Continue,
 * the fragment logs an analytics event and dispatches LoadNextStep to the activity-scoped
 * CreateUserViewModel. A flag set on those states lets onPause tell a navigation pause from the
 * app being backgrounded. Injection happens in onAttach, so appConfiguration is set before
 * onViewCreated reads it.
 */
package com.aa.swipe.captureaboutme.view

import com.aa.swipe.core.BaseScreen
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.R
import com.aa.swipe.captureaboutme.model.CaptureAboutMeState
import com.aa.swipe.captureaboutme.vm.CaptureAboutMeViewModel
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.elvodex.databinding.FragmentCaptureAboutMeBinding
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.analytics.util.AnalyticsTracker
import javax.inject.Inject
import tracking.AnalyticsEventType

/**
 * Fragment that is responsible for showing the Capture About Me layout
 */
class CaptureAboutMeFragment : BaseScreen() {
    @Inject
    lateinit var appConfiguration: AppConfiguration

    private val TAG: String = "CaptureAboutMeFragment"
    private val captureAboutMeViewModel: CaptureAboutMeViewModel by viewModels()
    /**
     * Activity-scoped, so LoadNextStep reaches the same instance the hosting activity shares, not
     * one owned by this fragment.
     */
    private val createUserViewModel: CreateUserViewModel by activityViewModels()
    private lateinit var binding: FragmentCaptureAboutMeBinding
    /**
     * Lazy because appConfiguration is lateinit; reading it before inject() would throw, and
     * onViewCreated, the first reader, runs after onAttach.
     */
    private val maxCharLimit by lazy { appConfiguration.aboutMeMaxCharacters.value }
    /**
     * True only between a Skip or Continue state and the next onPause, which clears it.
     */
    private var isNavigatingToCapturePhoto = false

    companion object {
        fun createInstance(): CaptureAboutMeFragment = CaptureAboutMeFragment()
    }

    override fun getViewModels(): List<MviViewModel<*>> {
        return listOf(captureAboutMeViewModel, createUserViewModel)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before onViewCreated, which reads appConfiguration through maxCharLimit and
        // hideAboutMeSkip.
        inject()
    }

    override fun inject() {
        (generatedComponent() as CaptureAboutMeFragment_GeneratedInjector).injectCaptureAboutMeFragment(this)
    }

    /**
     * Handles the state of the [CaptureAboutMeViewModel] to trigger events
     */
    override fun handleState(state: MviState) {
        // Loaded, AboutMeUpdated and any other state need no fragment-side reaction.
        when (state) {
            is CaptureAboutMeState.Skip -> {
                isNavigatingToCapturePhoto = true
                AnalyticsTracker.trackEventWithUserId(TAG, AnalyticsEventType.SKIP_BUTTON_PRESSED_ABOUT_ME)
                createUserViewModel.dispatch(CreateUserAction.LoadNextStep)
            }

            is CaptureAboutMeState.Continue -> {
                AnalyticsTracker.trackEventWithUserId(TAG, AnalyticsEventType.CONTINUE_BUTTON_PRESSED_ABOUT_ME)
                createUserViewModel.dispatch(CreateUserAction.LoadNextStep)
                isNavigatingToCapturePhoto = true
            }
            else -> {}
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_capture_about_me, container, false)
        // Ties bound observers to the view's lifecycle, so they stop when the view is destroyed
        // while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = captureAboutMeViewModel

        return binding.root
    }

    /**
     * Broadcasts about me onPause event to analytics.
     */
    override fun onPause() {
        super.onPause()
        // Any pause not preceded by Skip or Continue is tracked as backgrounding.
        if (!isNavigatingToCapturePhoto) {
            AnalyticsTracker.trackEventWithUserId(TAG, AnalyticsEventType.BACKGROUND_APP_BUTTON_PRESSED_ABOUT_ME)
        }
        // Cleared on every pause, so after returning to this screen a later pause counts as
        // backgrounding again.
        isNavigatingToCapturePhoto = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Counter and filter share one limit: with a limit of 500, typing past 500 characters is
        // dropped and the counter reads 500/500.
        binding.aboutMeWrapper.counterMaxLength = maxCharLimit
        binding.aboutMeStatement.filters = arrayOf(InputFilter.LengthFilter(maxCharLimit))

        // When true, the user can only leave through Continue, which needs non-empty text.
        if (appConfiguration.hideAboutMeSkip.value) {
            binding.skip.visibility = View.GONE
        }
    }
}
