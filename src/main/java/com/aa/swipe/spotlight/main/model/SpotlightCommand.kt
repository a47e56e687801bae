/*
 * What the spotlight tab asks its view to do: open pages, scroll its list back to the start, show
 * a rate card error, or act on one user or on a RateCard passed with the command.
 */
package com.aa.swipe.spotlight.main.model

import app.premium.ratecard.RateCard
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand

sealed class SpotlightCommand : MviCommand() {
    data object ShowLearnMorePage : SpotlightCommand()
    data object GoToSwiper : SpotlightCommand()
    data object ScrollToStart : SpotlightCommand()
    data object ShowRateCardError : SpotlightCommand()
    data class SendGem(val user: User) : SpotlightCommand()
    data class ShowExtendedProfile(val user: User) : SpotlightCommand()
    data class ShowGemRateCard(val rateCard: RateCard) : SpotlightCommand()
}
