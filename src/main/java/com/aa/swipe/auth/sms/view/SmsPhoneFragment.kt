/*
 * Drives the SMS code entry screen by binding the layout to the activity-scoped SmsAuthViewModel
 * and reacting to each emitted state, either by adjusting the view or by moving the shared
 * CreateUserViewModel. Validation is a chain of callbacks. A ValidatingSmsCode state starts a
 * transition to the verifying indicator, and StartSmsValidation is dispatched only when that
 * transition ends. A success state then fades in the success mark and, on completion, either
 * requests two-factor authentication or reports the finished step. While the fragment is resumed,
 * back presses become a no-code-received action.
 */
package com.aa.swipe.auth.sms.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import com.aa.swipe.auth.sms.model.SmsAuthAction
import com.aa.swipe.auth.sms.model.SmsAuthState
import com.aa.swipe.auth.sms.vm.SmsAuthViewModel
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.model.CreateUserState
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.elvodex.databinding.SmsCodeBinding
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.ui.animation.AnimationEndListener
import com.aa.swipe.ui.animation.AnimationHelper
import com.aa.swipe.analytics.util.setErrorRes

class SmsPhoneFragment : InjectableSmsFragment() {
    lateinit var binding: SmsCodeBinding
    override val screenName: String get() = TAG
    private val TAG = "SmsPhoneFragment"

    /**
     * Both view models are scoped to the activity, so their state and actions are shared with the
     * other fragments of that activity.
     */
    private val createUserViewModel: CreateUserViewModel by activityViewModels()
    val authViewModel: SmsAuthViewModel by activityViewModels()
    override fun getViewModels(): List<MviViewModel<*>> = listOf(authViewModel)

    /**
     * Overwritten with the length carried by each CaptureCode state.
     */
    private var requiredCodeLength = 6

    /**
     * Created disabled and toggled in onResume and onPause, so back presses are intercepted only
     * while this screen is resumed.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            authViewModel.dispatch(SmsAuthAction.NoCodeReceivedSelected)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SmsCodeBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = authViewModel

        // Register back press handler
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)

        return binding.root
    }

    override fun onPause() {
        // Stop intercepting back presses once the fragment leaves the resumed state
        backPressedCallback.isEnabled = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Intercept back press events while the fragment is in the resumed state.
        backPressedCallback.isEnabled = true
    }

    override fun handleState(state: MviState) {
        if (state is SmsAuthState.CaptureCode) {
            requiredCodeLength = state.verificationCodeLength
        } else if (state is SmsAuthState.CapturePhoneNumber) {
            // Steps the create-user flow back only when it still sits on SMS code validation, so
            // returning to phone entry from another step does not pop an unrelated step.
            val createUserState = createUserViewModel.state.value
            if (createUserState is CreateUserState.SmsCodeValidationState) {
                createUserViewModel.dispatch(CreateUserAction.LoadPreviousStep)
            }
        } else if (state is SmsAuthState.TwoFactorAuthenticate) {
            createUserViewModel.dispatch(CreateUserAction.LoadNextStep)
        } else if (state is SmsAuthState.ValidatingSmsCode) {
            animateToVerifying()
        } else if (state is SmsAuthState.SmsAuthSuccess) {
            showSuccessState(state.isNewUser, state.requiresTwoFactorAuth)
        } else if (state is SmsAuthState.Error) {
            // Fades the verifying indicator back to the input content before showing the error
            // message resource.
            hideVerifyingIndicator()
            binding.smsCodeWrapper.setErrorRes(state.errorMessageRes)
        } else {
            // Any other state, such as RequestingSmsCode, clears a previously shown error.
            binding.smsCodeWrapper.setError(null)
        }
    }

    private fun animateToVerifying() {
        val content = binding.contentContainer
        val verifyingContent = binding.authVerifyingInclude.verifyingIndicator
        val animationSet = AnimationHelper.createShowTransition(content, verifyingContent)
        // Validation is dispatched only after the transition finishes, so the indicator is fully
        // shown before the request starts.
        animationSet.addListener(object : AnimationEndListener() {
            override fun onAnimationEnd(animation: Animator) {
                authViewModel.dispatch(SmsAuthAction.StartSmsValidation)
            }
        })
        animationSet.start()
    }

    private fun hideVerifyingIndicator() {
        val verifyingContent = binding.authVerifyingInclude.verifyingIndicator
        // Skips the transition when the indicator is not visible, for example when an error
        // arrives before validation began.
        if (verifyingContent.visibility == View.VISIBLE) {
            val content = binding.contentContainer
            AnimationHelper.createHideTransition(verifyingContent, content, true).start()
        }
    }

    private fun showSuccessState(isNewUser: Boolean, requiresTwoFactorAuth: Boolean) {
        // Swaps the verifying text and dot for the success text and mark, using INVISIBLE so they
        // keep their space in the layout.
        binding.authVerifyingInclude.apply {
            verifyingText.visibility = View.INVISIBLE
            progressDot.visibility = View.INVISIBLE
            successText.visibility = View.VISIBLE
            progressSuccess.visibility = View.VISIBLE
        }
        ObjectAnimator.ofFloat(binding.authVerifyingInclude.progressSuccess, "alpha", 0f, 1f)
            .apply {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // Two-factor users go back through the auth view model, whose
                        // TwoFactorAuthenticate state then advances the create-user flow in
                        // handleState; others finish the step with the new-user flag.
                        if (requiresTwoFactorAuth) {
                            authViewModel.dispatch(SmsAuthAction.TwoFactorAuthenticate)
                        } else {
                            createUserViewModel.dispatch(CreateUserAction.SmsAuthFinished(isNewUser))
                        }
                    }
                })

                // A one-second fade from transparent to opaque runs before the next step is
                // dispatched.
                duration = 1000L
                start()
            }
    }

}
