/*
 * Declares GotItTapped, the one action the streaks interstitial defines.
 */
package com.aa.swipe.streaks.interstitial.model

import com.aa.swipe.mvi.vm.MviAction

sealed class StreaksInterstitialAction : MviAction() {
    data object GotItTapped : StreaksInterstitialAction()
}
