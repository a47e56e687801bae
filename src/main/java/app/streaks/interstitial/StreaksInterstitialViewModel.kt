/*
 * MVI view model for the streaks interstitial. It starts in the default state and never changes
 * it. It only sends analytics events and, when "got it" is tapped, a dismiss command.
 * trackDisplayed is a plain public method, not an action, and it records in preferences that the
 * interstitial was shown.
 */
package app.streaks.interstitial

import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import events.AnalyticsEventBuilder
import com.aa.swipe.analytics.util.UserPreferenceStore
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.streaks.interstitial.model.StreaksInterstitialAction
import com.aa.swipe.streaks.interstitial.model.StreaksInterstitialCommand
import com.aa.swipe.streaks.interstitial.model.StreaksInterstitialState

class StreaksInterstitialViewModel(
    private val prefs: UserPreferenceStore,
    private val eventTrackingManager: AnalyticsEventDispatcher,
) : MviViewModel<StreaksInterstitialState>(
    StreaksInterstitialState.Default,
) {
    /**
     * Only GotItTapped is matched, so any other action does nothing.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is StreaksInterstitialAction.GotItTapped -> handleGotItTapped()
        }
    }

    suspend fun handleGotItTapped() {
        eventTrackingManager.dispatchEvent(
            AnalyticsEventBuilder()
                .setEventType("STREAKS_INTERSTITIAL_TAPPED")
                .build(),
        )
        // The dismiss command is sent only after the tap event has been dispatched.
        sendCommand(StreaksInterstitialCommand.DismissInterstitial)
    }

    fun trackDisplayed() {
        // The preference flag is set before the event is dispatched.
        prefs.isStreaksV2InterstitialShown = true
        eventTrackingManager.dispatchEvent(
            AnalyticsEventBuilder()
                .setEventType("STREAKS_INTERSTITIAL_DISPLAYED")
                .build(),
        )
    }
}
