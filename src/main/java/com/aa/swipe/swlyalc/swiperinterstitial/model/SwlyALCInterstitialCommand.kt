/*
 * Commands the offer's view model sends: reveal the bought likers, dismiss, show an error noting
 * whether the purchase succeeded, open the full-screen rate card, or clear the swiper's timer.
 */
package com.aa.swipe.swlyalc.swiperinterstitial.model

import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.swlyalc.models.SwlyAlcModel

sealed class SwlyALCInterstitialCommand : MviCommand() {
    data class OpenChest(val users: List<User>) : SwlyALCInterstitialCommand()
    object Dismiss : SwlyALCInterstitialCommand()
    data class ShowError(val purchasedSuccessfully: Boolean = false) : SwlyALCInterstitialCommand()
    data class ShowFullScreenAlcRateCard(val swlyAlcModel: SwlyAlcModel) : SwlyALCInterstitialCommand()
    object ClearTimer : SwlyALCInterstitialCommand()
}
