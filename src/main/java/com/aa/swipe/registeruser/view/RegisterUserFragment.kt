/*
 * Shows the verifying screen while the account is registered. On first creation it submits the
 * payload held by RegisterUserUseCase to RegisterUserViewModel, together with whether location
 * permission is granted. When that view model reports Success, the cached payload is cleared and
 * the activity-scoped CreateUserViewModel is told to load the next step.
 */
package com.aa.swipe.registeruser.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.R
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.location.LocationClient
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.registeruser.model.RegisterUserState
import com.aa.swipe.registeruser.usecase.RegisterUserUseCase
import com.aa.swipe.registeruser.viewmodel.RegisterUserViewModel
import com.elvodex.databinding.RegisterUserVerifyingBinding
import onboarding.RegistrationContract.RegistrationInput

/**
 * The account step (CreateUserState.RegisterUserState): registers the account from what the earlier steps
 * collected (the registration use case's payload), shows "creating" until the new profile is loaded, then
 * the flow goes on.
 */
class RegisterUserFragment : HiltRegisterUserFragment() {

    private val TAG = "RegisterUserFragment"
    /**
     * It must be assigned before onCreateView runs, because onCreateView reads it. Reading a
     * lateinit property before assignment throws.
     */
    lateinit var locationClient: LocationClient
    lateinit var registerUserUseCase: RegisterUserUseCase
    val registerUserViewModel: RegisterUserViewModel by viewModels()
    /**
     * It is scoped to the activity, so the next-step request reaches the instance that the hosting
     * flow uses to move between steps.
     */
    private val createUserViewModel: CreateUserViewModel by activityViewModels()

    override val screenName: String get() = TAG

    override fun getViewModels(): List<MviViewModel<*>> = listOf(registerUserViewModel)

    override fun handleState(state: MviState) {
        if (state is RegisterUserState.Success) {
            // Clearing first discards the collected registration data, now that Success shows it
            // has been used.
            registerUserUseCase.clear()
            createUserViewModel.dispatch(CreateUserAction.LoadNextStep)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<RegisterUserVerifyingBinding>(inflater, R.layout.fragment_register_user, container, false)
        // The binding's observers follow the view's lifecycle instead of the fragment's, so they
        // stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(registerUserViewModel)
        // This is skipped when the fragment is recreated from saved state, so recreation after a
        // configuration change does not submit the registration again.
        if (savedInstanceState == null) {
            registerUserViewModel.submitRegistration(
                RegistrationInput(registerUserUseCase.getCurrentRegistrationDto()),
                locationClient.hasLocationPermission(requireContext()),
            )
        }
        return binding.root
    }
}
