/*
 * The interstitial has one state, Initial, with no fields to show.
 */
package com.aa.swipe.spotlight.interstitial.model

import com.aa.swipe.mvi.vm.MviState

sealed class SpotlightInterstitialState : MviState() {
    data object Initial : SpotlightInterstitialState()
}
