package com.aa.swipe.distance.interrupter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import tracking.AnalyticsEventType
import events.AnalyticsEventBuilder
import com.aa.swipe.analytics.EventTrackingManager
import com.aa.swipe.model.User
import com.aa.swipe.util.LiveDataUtils
import com.aa.swipe.util.Prefs

import livedata.ObservableValue

import distanceinterrupter.DistanceInterrupterCommand

class DistanceInterrupterViewModel(
    private val prefs: Prefs,
) : ViewModel() {

    private val mDistanceInterrupterDialogCommand =
        ObservableValue<DistanceInterrupterCommand>(DistanceInterrupterCommand.NONE)

    val distanceInterrupterDialogCommand: LiveData<DistanceInterrupterCommand> =
        mDistanceInterrupterDialogCommand

    fun onUserSwiped(userSwiped: User) {
    }

    /**
     * The seen flag is set only here. Dismissing or tapping the CTA emits DISMISS_DIALOG but
     * leaves the flag unchanged.
     */
    fun acknowledgeAndReset() {
        // The flag is stored before the command goes back to NONE, so the acknowledgement is
        // recorded whether or not anything reacts to the reset.
        prefs.distanceInterrupterSeen = true
        LiveDataUtils.set(mDistanceInterrupterDialogCommand, DistanceInterrupterCommand.NONE)
    }

    fun showStartToast() {
        LiveDataUtils.set(
            mDistanceInterrupterDialogCommand,
            DistanceInterrupterCommand.START_TOAST
        )
    }

    fun onCtaTapped() {
        // The tap is tracked before the dismiss command is emitted.
        EventTrackingManager.getInstance().track(
            AnalyticsEventBuilder()
                .setEventType(AnalyticsEventType.DISTANCE_V2_INTERRUPTER_CTA_TAPPED)
                .build()
        )
        dismissDialog()
    }

    fun dismissDialog() {
        LiveDataUtils.set(
            mDistanceInterrupterDialogCommand,
            DistanceInterrupterCommand.DISMISS_DIALOG
        )
    }
}
