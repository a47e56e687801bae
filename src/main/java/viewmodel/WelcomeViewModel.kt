/*
 * Starts the welcome step in the Loaded state, built from the factory's fixed response, and on the
 * continue tap stores the member's acceptance before moving to Accepted.
 */
package viewmodel

import app.welcome.WelcomeResponse
import app.welcome.WelcomeResponseFactory
import com.aa.swipe.analytics.util.UserPreferenceStore
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.welcome.model.WelcomeAction
import com.aa.swipe.welcome.model.WelcomeState

/**
 * The welcome step: shows the community rules; continuing records that the member accepted them.
 */
class WelcomeViewModel(
    private val prefs: UserPreferenceStore,
) : MviViewModel<WelcomeState>(WelcomeResponseFactory().create().toState()) {
    override suspend fun handleAction(action: MviAction) {
        // Actions other than ContinueTapped change nothing.
        when (action) {
            is WelcomeAction.ContinueTapped -> {
                // Written before the state changes, so the acceptance is stored by the time
                // Accepted is seen.
                prefs.isWelcomeRulesAccepted = true
                setState(WelcomeState.Accepted)
            }
        }
    }
}

/**
 * Copies the response's title, subtitle, image resource and rules into the first state.
 */
private fun WelcomeResponse.toState(): WelcomeState = WelcomeState.Loaded(title, subTitle, imageResourceId, rules)
