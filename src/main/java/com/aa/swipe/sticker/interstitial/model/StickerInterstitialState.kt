/*
 * Gives the sticker interstitial one state, loaded, carrying no data.
 */
package com.aa.swipe.sticker.interstitial.model

import com.aa.swipe.mvi.vm.MviState

sealed class StickerInterstitialState : MviState() {
    data object StickerInterstitialLoaded : StickerInterstitialState()
}
