/*
 * Shows the welcome screen in Compose. Once the welcome view model reaches Accepted, it tells the
 * activity-scoped create-user view model to load the next onboarding step. getViewModels hands
 * only the welcome view model to the base class.
 */
package com.aa.swipe.welcome.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.welcome.model.WelcomeState
import viewmodel.WelcomeViewModel

/**
 * The last onboarding step (CreateUserState.WelcomeState): the community rules; once the member accepts them
 * the flow goes on (to its end).
 */
class WelcomeFragment : InjectableWelcomeFragment() {

    private val TAG = "WelcomeFragment"
    lateinit var appConfiguration: AppConfiguration
    val welcomeViewModel: WelcomeViewModel by viewModels()
    /**
     * Scoped to the activity, so this is the same create-user instance the activity holds across
     * the onboarding steps.
     */
    private val createUserViewModel: CreateUserViewModel by activityViewModels()

    override val screenName: String get() = TAG

    override fun getViewModels(): List<MviViewModel<*>> = listOf(welcomeViewModel)

    override fun handleState(state: MviState) {
        // Only Accepted moves onboarding on. Loaded is left to the Compose screen, which reads the
        // same welcome view model.
        if (state is WelcomeState.Accepted) {
            createUserViewModel.dispatch(CreateUserAction.LoadNextStep)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The screen gets this fragment's own view model instance, not a new one.
            setContent { WelcomeScreen(welcomeViewModel) }
        }
}
