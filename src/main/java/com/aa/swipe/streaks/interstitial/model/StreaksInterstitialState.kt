/*
 * Declares Default as the interstitial's only state, so it carries no data.
 */
package com.aa.swipe.streaks.interstitial.model

import com.aa.swipe.mvi.vm.MviState

sealed class StreaksInterstitialState : MviState() {
    data object Default : StreaksInterstitialState()
}
