/*
 * Sealed, so a when over these commands in their hosts can be exhaustive without an else branch.
 */
package com.aa.swipe.selfie.interstitial.model

import com.aa.swipe.mvi.vm.MviCommand

/** What AccountFragment and MainActivity do for the selfie interstitial. */
sealed class SelfieVerificationInterstitialCommand : MviCommand() {
    data object ShowInterstitialDialog : SelfieVerificationInterstitialCommand()

    /**
     * position is a zero-based page index in the interstitial's pager.
     */
    data class ChangePagerPosition(val position: Int) : SelfieVerificationInterstitialCommand()

    data object GoToSelfieVerification : SelfieVerificationInterstitialCommand()

    data object DismissSelfieInterstitialDialog : SelfieVerificationInterstitialCommand()

    data object LearnMoreAboutSelfieVerification : SelfieVerificationInterstitialCommand()
}
