/*
 * Turns the two taps of the search-distance interstitial into a command, starting at NONE, and a
 * separate state value, starting at DEFAULT. Dismissing sets DISMISS_DIALOG. Updating first moves
 * the state to SETTINGS_STARTED and then sets START_SETTINGS. Each tap sends its analytics event
 * only when the caller passes true, and events go through AnalyticsTracker with the analytics
 * context from AppConfig2.
 */
package com.aa.swipe.distance.viewmodel

import distanceinterstitial.DistanceInterstitialCommand
import distanceinterstitial.DistanceInterstitialState

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import tracking.AnalyticsEventType
import com.aa.swipe.analytics.EventTrackingManager
import com.aa.swipe.core.configuration.AppConfig2
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.util.AnalyticsTracker
import com.aa.swipe.util.LiveDataUtils
import com.aa.swipe.util.Prefs

import livedata.ObservableValue

class DistanceInterstitialViewModel(
    private val prefs: Prefs,
    private val userIdProvider: UserIdProvider,
    private val eventTrackingManager: EventTrackingManager
) : ViewModel() {

    private val mDistanceInterstitialCommand =
        ObservableValue<DistanceInterstitialCommand>(DistanceInterstitialCommand.NONE)

    private val distanceInterstitialCommand: LiveData<DistanceInterstitialCommand> =
        mDistanceInterstitialCommand

    private val mDistanceInterstitialState =
        ObservableValue<DistanceInterstitialState>(DistanceInterstitialState.DEFAULT)

    val distanceInterstitialState: LiveData<DistanceInterstitialState> =
        mDistanceInterstitialState


    fun onDismissTapped(sendAnalytics: Boolean) {
        // With false, the dialog is still dismissed but no event is sent.
        if (sendAnalytics) {
            track(
                AnalyticsEventType.SEARCH_DISTANCE_DISMISSED_TAPPED
            )
        }

        LiveDataUtils.set(mDistanceInterstitialCommand, DistanceInterstitialCommand.DISMISS_DIALOG)
    }

    fun onUpdateTapped(sendAnalytics: Boolean) {
        // The state is set before both the event and the command, so it already reads
        // SETTINGS_STARTED when START_SETTINGS is set.
        LiveDataUtils.set(
            mDistanceInterstitialState,
            DistanceInterstitialState.SETTINGS_STARTED
        )

        if (sendAnalytics) {
            track(
                AnalyticsEventType.SEARCH_DISTANCE_UPDATE_TAPPED
            )
        }

        LiveDataUtils.set(mDistanceInterstitialCommand, DistanceInterstitialCommand.START_SETTINGS)
    }

    /**
     * Public helper used by both taps; it fetches the analytics context from AppConfig2 on every
     * call rather than holding it.
     */
    fun track(
        eventType: AnalyticsEventType
    ) {
        AnalyticsTracker.trackEvent(
            AppConfig2.get().analyticsContext(),
            eventType
        )
    }
}
