/*
 * Declares DismissInterstitial, which the fragment handles by popping its back stack.
 */
package com.aa.swipe.streaks.interstitial.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class StreaksInterstitialCommand : MviCommand() {
    data object DismissInterstitial : StreaksInterstitialCommand()
}
