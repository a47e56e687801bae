/*
 * Groups the MviAction subtypes of the rate card flow: Start carries the launch parameters, Stop
 * ends the session, and the rest report taps, with continue and reward ad taps carrying the
 * current Activity.
 */
package com.aa.swipe.ratecard.ui

import android.app.Activity
import app.premium.ratecard.RateCardType
import com.aa.swipe.mvi.vm.MviAction

object RateCardAction {
    /**
     * userGender follows the activity's encoding: 1 for female, 0 for any other gender, -1 when
     * none was supplied.
     */
    data class Start(
        val type: RateCardType,
        val sourceEvent: String,
        val sourceOrigin: String,
        val userThumbnail: String,
        val userGender: Int
    ) : MviAction()

    data object Stop : MviAction()

    data class ContinuePressed(var activity: Activity?) : MviAction()
    data class RewardAdPressed(var activity: Activity?) : MviAction()
    data object UpgradePressed : MviAction()
    data object ClosePressed : MviAction()
    data object CancelPressed : MviAction()
    data object DismissFromErrorDialog : MviAction()

    /** The package at [index] of the state's packages was picked. */
    data class RateCardSelected(val index: Int) : MviAction()
}
