/*
 * Drives the Swly popup. It records a screen view once when created and turns each of two user
 * actions into one analytics event and then one command. Every event carries the same attribute
 * map, which holds only the screen id. Dismissing sends Dismiss, tapping the button sends
 * NavigateToEliteCard, and any other action does nothing.
 */
package app.renmevio.popup

import events.AnalyticsEventBuilder
import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import tracking.AnalyticsEventType
import com.aa.swipe.main.MemberManager
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.swly.popup.model.SwlyPopupAction
import com.aa.swipe.swly.popup.model.SwlyPopupCommand
import com.aa.swipe.swly.popup.model.SwlyPopupState
import com.aa.swipe.analytics.util.AnalyticsTracker

/**
 * Handles Swly popup [SwlyPopupAction] and [SwlyPopupState] logic.
 */
class SwlyPopupViewModel(
    private val eventTrackingManager: AnalyticsEventDispatcher,
    private val memberManager: MemberManager,
    private val userIdProvider: UserIdProvider
) : MviViewModel<SwlyPopupState>(SwlyPopupState.Default) {

    /**
     * Shared by every tracked event; init puts the screenId entry here before the screen view is
     * recorded.
     */
    private val analyticsMap = mutableMapOf<String, String>()

    init {
        analyticsMap["screenId"] = SWLY_POPUP_TAG
        // Runs once per view model instance, so each popup shown records one screen view.
        AnalyticsTracker.trackScreenView(userIdProvider.getUserId(), SWLY_POPUP_TAG)
    }

    /**
     * Routes [SwlyPopupAction] actions selected by the user to perform the needed actions or outputs.
     *
     * @param action a [SwlyPopupAction] values for use in routing.
     */
    override suspend fun handleAction(action: MviAction) {
        // An action can match at most one of these two checks. The event is tracked before the
        // command is sent.
        if (action == SwlyPopupAction.DismissSelected) {
            trackEvent(AnalyticsEventType.SWLY_POPUP_DISMISSED)
            sendCommand(SwlyPopupCommand.Dismiss)
        }

        if (action == SwlyPopupAction.SwlyButtonSelected) {
            trackEvent(AnalyticsEventType.SWLY_POPUP_TAPPED)
            sendCommand(SwlyPopupCommand.NavigateToEliteCard)
        }
    }

    private fun trackEvent(eventType: AnalyticsEventType) {
        // The event type is the enum constant's name string, for example "SWLY_POPUP_TAPPED".
        val event = AnalyticsEventBuilder()
            .setEventType(eventType.name)
            .setEventData(analyticsMap)
            .build()
        eventTrackingManager.dispatchEvent(event)
    }

    companion object {
        /**
         * Serves as both the screen-view name and the screenId attribute value.
         */
        const val SWLY_POPUP_TAG = "SwlyPopupFragment"
    }
}
