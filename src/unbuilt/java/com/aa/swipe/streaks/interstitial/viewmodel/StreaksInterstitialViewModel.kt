/*
 * Turns a tap on the streaks interstitial into a tracked event and then a Navigate event. Tapped
 * is the only action handled.
 */
package com.aa.swipe.streaks.interstitial.viewmodel

import com.aa.swipe.analytics.EventTrackingManager
import tracking.AnalyticsEventType
import events.AnalyticsEventBuilder
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.util.Prefs
import streaksinterstitial.StreaksInterstitialAction
import streaksinterstitial.StreaksInterstitialEvent
import streaksinterstitial.StreaksInterstitialState

class StreaksInterstitialViewModel(
    private val prefs: Prefs,
    private val eventTrackingManager: EventTrackingManager
) : MviViewModel<StreaksInterstitialState>(StreaksInterstitialState.Initial) {

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is StreaksInterstitialAction.Tapped -> {
                trackTapAndNavigate()
            }
        }
    }

    /**
     * Callers can also invoke this directly, bypassing handleAction. The event carries only its
     * type, with no data map.
     */
    suspend fun trackTapAndNavigate() {
        eventTrackingManager.trackEvent(
            AnalyticsEventBuilder()
                .setEventType(AnalyticsEventType.STREAKS_INTERSTITIAL_TAPPED)
                .build()
        )
        // Navigate is emitted only after trackEvent returns.
        emitEvent(StreaksInterstitialEvent.Navigate)
    }
}
