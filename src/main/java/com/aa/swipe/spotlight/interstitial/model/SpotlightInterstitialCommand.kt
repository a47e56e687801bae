/*
 * The interstitial's single command, Proceed, which carries no data.
 */
package com.aa.swipe.spotlight.interstitial.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class SpotlightInterstitialCommand : MviCommand() {
    data object Proceed : SpotlightInterstitialCommand()
}
