/*
 * Handles the two taps of the profile-edit interstitial. Each tap records its own analytics event
 * through the injected tracking manager and then publishes a command for the view, which starts at
 * None. Only the update tap marks the interstitial as seen in the preference store, so a dismissal
 * leaves that flag unchanged.
 */
package com.aa.swipe.editprofile.interstitial.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import tracking.AnalyticsEventType
import events.AnalyticsEventBuilder
import com.aa.swipe.analytics.EventTrackingManager
import com.aa.swipe.util.LiveDataUtils
import com.aa.swipe.analytics.util.UserPreferenceStore

import livedata.ObservableValue

import profileeditinterstitial.ProfileEditInterstitialCommand

class ProfileEditInterstitialViewModel(
    private val prefs: UserPreferenceStore,
    private val eventTrackingManager: EventTrackingManager
) : ViewModel() {

    private val mCommand = ObservableValue<ProfileEditInterstitialCommand>(ProfileEditInterstitialCommand.None())
    val command: LiveData<ProfileEditInterstitialCommand> = mCommand

    fun onDismissTapped() {
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setEventType(AnalyticsEventType.PROFILE_ATTRIBUTES_DIALOG_DISMISSED)
                .build()
        )
        LiveDataUtils.set(mCommand, ProfileEditInterstitialCommand.Dismiss())
    }

    fun onUpdateTapped() {
        // The flag is written first, before the analytics event is tracked and before
        // UpdateSettings is published.
        prefs.isProfileEditInterstitialSeen = true
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setEventType(AnalyticsEventType.PROFILE_ATTRIBUTES_DIALOG_UPDATE_CTA_TAPPED)
                .build()
        )
        LiveDataUtils.set(mCommand, ProfileEditInterstitialCommand.UpdateSettings())
    }
}
