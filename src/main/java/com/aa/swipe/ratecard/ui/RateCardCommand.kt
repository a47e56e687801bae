/*
 * Groups the MviCommand subclasses that rate card UI logic emits to navigate, close, close after a
 * granted reward ad, or launch another rate card.
 */
package com.aa.swipe.ratecard.ui

import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.nav.option.NavOption
import app.premium.ratecard.RateCardType

object RateCardCommand {
    /**
     * The destination may be omitted, leaving it null.
     */
    data class NavigateToDestination(val destination: NavOption? = null) : MviCommand()

    data object ClosePage : MviCommand()

    data class CloseWithGrantedRewardAd(val type: RateCardType) : MviCommand()
    data class LaunchRateCard(
        val rateCardType: RateCardType,
        val sourceEvent: String,
        val sourceOrigin: String,
    ) : MviCommand()
}
