/*
 * Turns the popup's Dismiss and Tap actions into an analytics event followed by a matching one-off
 * command sent through sendEffect. The screen view is logged once, when the view model is
 * constructed.
 */
package com.aa.swipe.swly.popup.viewmodel

import com.aa.swipe.analytics.EventTrackingManager
import tracking.AnalyticsEventType
import com.aa.swipe.analytics.eventTracking.AnalyticsKeys
import events.AnalyticsEventBuilder
import com.aa.swipe.main.MemberManager
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.util.AnalyticsTracker
import swlypopup.SwlyPopupAction
import swlypopup.SwlyPopupCommand
import swlypopup.SwlyPopupState

class SwlyPopupViewModel(
    private val eventTrackingManager: EventTrackingManager,
    private val memberManager: MemberManager,
    private val userIdProvider: UserIdProvider,
) : MviViewModel<SwlyPopupState>(
        initialState = SwlyPopupState.Initial,
    ) {
    override suspend fun handleAction(action: MviAction) {
        // Matches the two action objects by equality; any other action falls through with no
        // effect.
        when (action) {
            SwlyPopupAction.Dismiss -> {
                trackEvent(AnalyticsEventType.SWLY_POPUP_DISMISSED)
                sendEffect(SwlyPopupCommand.Dismissed)
            }

            SwlyPopupAction.Tap -> {
                trackEvent(AnalyticsEventType.SWLY_POPUP_TAPPED)
                sendEffect(SwlyPopupCommand.Tapped)
            }
        }
    }

    fun trackEvent(eventType: AnalyticsEventType) {
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setEventType(eventType)
                .setEventData(analyticsMap)
                .build(),
        )
    }

    /**
     * Holds one entry, SCREEN_ID mapped to SWLY_POPUP_TAG, sent as event data with each tracked
     * event.
     */
    private val analyticsMap: Map<String, String> =
        mutableMapOf<String, String>().apply { put(AnalyticsKeys.SCREEN_ID, SWLY_POPUP_TAG) }

    /**
     * Runs once per instance during construction, so the screen is logged when the view model is
     * created rather than each time the popup is shown.
     */
    init {
        AnalyticsTracker.logScreen(userIdProvider.userId, SWLY_POPUP_TAG)
    }

    companion object {
        const val SWLY_POPUP_TAG = "SwlyPopupFragment"
    }
}
