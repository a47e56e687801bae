/*
 * The spotlight interstitial's only user action: a tap on its CTA.
 */
package com.aa.swipe.spotlight.interstitial.model

import com.aa.swipe.mvi.vm.MviAction

sealed class SpotlightInterstitialAction : MviAction() {
    data object CtaClicked : SpotlightInterstitialAction()
}
