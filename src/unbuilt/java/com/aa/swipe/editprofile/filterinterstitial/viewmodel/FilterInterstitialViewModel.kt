/*
 * Handles the two taps of the filter interstitial. Each tap tags its analytics event with one
 * fixed map of user id and screen id, then publishes a command for the view, which starts at None.
 * Only the update tap marks the interstitial as seen in prefs, so a dismissal leaves that flag
 * unchanged.
 */
package com.aa.swipe.editprofile.filterinterstitial.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import tracking.AnalyticsEventType
import com.aa.swipe.analytics.eventTracking.AnalyticsKeys
import events.AnalyticsEventBuilder
import com.aa.swipe.analytics.EventTrackingManager
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.util.LiveDataUtils
import com.aa.swipe.util.Prefs

import livedata.ObservableValue

import filterinterstitial.FilterInterstitialCommand

class FilterInterstitialViewModel(
    private val prefs: Prefs,
    private val userIdProvider: UserIdProvider,
    private val eventTrackingManager: EventTrackingManager
) : ViewModel() {

    /**
     * Built once when the view model is constructed, so the user id is read from the provider at
     * that moment and the same value is sent with every event.
     */
    private val analyticsMap = mapOf(
        AnalyticsKeys.USER_ID to userIdProvider.getUserId(),
        AnalyticsKeys.SCREEN_ID to "FilterInterstitialFragment"
    )

    private val mCommand = ObservableValue<FilterInterstitialCommand>(FilterInterstitialCommand.None)
    private val command: LiveData<FilterInterstitialCommand> = mCommand

    fun onDismissTapped() {
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setEventType(AnalyticsEventType.FILTER_DIALOG_DISMISSED)
                .setEventData(analyticsMap)
                .build()
        )
        LiveDataUtils.set(mCommand, FilterInterstitialCommand.Dismiss)
    }

    fun onUpdateTapped() {
        prefs.isFilterInterstitialSeen = true
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setEventType(AnalyticsEventType.FILTER_DIALOG_UPDATE_CTA_TAPPED)
                .setEventData(analyticsMap)
                .build()
        )
        LiveDataUtils.set(mCommand, FilterInterstitialCommand.UpdateSettings)
    }
}
