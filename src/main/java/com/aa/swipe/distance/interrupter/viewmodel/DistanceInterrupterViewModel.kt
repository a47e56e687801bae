/*
 * Drives the search-distance interrupter through one observable command that the view reads,
 * starting at NONE. A swiped card outside search distance raises START_DIALOG. Showing the dialog
 * records it as seen and resets the command to NONE, closing it asks for START_TOAST, and handling
 * the toast resets to NONE again. The button and plain dismissal both end in DISMISS_DIALOG, but
 * only the button dispatches an analytics event first.
 */
package com.aa.swipe.distance.interrupter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import tracking.AnalyticsEventType
import events.AnalyticsEventBuilder
import com.aa.swipe.analytics.util.AnalyticsTracker
import com.aa.swipe.model.User
import com.aa.swipe.util.LiveDataUtils
import com.aa.swipe.analytics.util.UserPreferenceStore

import livedata.ObservableValue

import distance.DistanceInterrupterAction

class DistanceInterrupterViewModel(
    private val prefs: UserPreferenceStore,
) : ViewModel() {

    private val mDistanceInterrupterDialogCommand =
        ObservableValue<DistanceInterrupterAction>(DistanceInterrupterAction.NONE)

    val distanceInterrupterDialogCommand: LiveData<DistanceInterrupterAction> =
        mDistanceInterrupterDialogCommand

    /** A card outside the member's search distance asks for the dialog, until the dialog has been seen. */
    fun onPrimaryUserChanged(userSwiped: User) {
        // The comparison is with false, so a null inSearchDistance never raises the dialog; only
        // an explicit false does.
        if (userSwiped.inSearchDistance == false && !prefs.isSearchDistanceInterrupterSeen()) {
            LiveDataUtils.set(mDistanceInterrupterDialogCommand, DistanceInterrupterAction.START_DIALOG)
        }
    }

    fun onDialogShown() {
        // The seen flag is written when the dialog appears rather than when it closes, so later
        // out-of-range cards no longer raise START_DIALOG.
        prefs.setSearchDistanceInterrupterSeen(true)
        // Clearing the command means the view holds no pending dialog request after the dialog is
        // up.
        LiveDataUtils.set(mDistanceInterrupterDialogCommand, DistanceInterrupterAction.NONE)
    }

    /** The toast was shown or dismissed: nothing is pending any more. */
    fun onToastHandled() {
        LiveDataUtils.set(mDistanceInterrupterDialogCommand, DistanceInterrupterAction.NONE)
    }

    /** The dialog closed: the main screen shows the distance toast. */
    fun onDialogClosed() {
        LiveDataUtils.set(
            mDistanceInterrupterDialogCommand,
            DistanceInterrupterAction.START_TOAST
        )
    }

    fun onButtonClicked() {
        AnalyticsTracker.eventTrackingManager.dispatchEvent(
            AnalyticsEventBuilder()
                .setEventType(AnalyticsEventType.DISTANCE_V2_INTERRUPTER_CTA_TAPPED)
                .build()
        )
        // The event is dispatched before the dismiss command is set, and a dismissal without the
        // button records no event.
        onDismissRequested()
    }

    fun onDismissRequested() {
        LiveDataUtils.set(
            mDistanceInterrupterDialogCommand,
            DistanceInterrupterAction.DISMISS_DIALOG
        )
    }
}
