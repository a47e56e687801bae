package com.aa.swipe.selfie.interstitial.model

import com.aa.swipe.mvi.vm.MviAction

/** What the selfie interstitial's pages send to SelfieInterstitialViewModel. */
sealed class SelfieVerificationInterstitialAction : MviAction() {
    /** The pager shows page [step]. */
    data class StepSelected(val step: Int) : SelfieVerificationInterstitialAction()

    /** The call to action (verify me / next / I agree). */
    data object CTATapped : SelfieVerificationInterstitialAction()

    data object TryLater : SelfieVerificationInterstitialAction()

    data object Accept : SelfieVerificationInterstitialAction()

    data object LearnMore : SelfieVerificationInterstitialAction()
}
