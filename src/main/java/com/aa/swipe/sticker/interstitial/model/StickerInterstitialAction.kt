/*
 * Declares the sticker interstitial view model's two actions, one per button, as data objects with
 * no data.
 */
package com.aa.swipe.sticker.interstitial.model

import com.aa.swipe.mvi.vm.MviAction

/** The sticker interstitial's two buttons. */
sealed class StickerInterstitialAction : MviAction() {
    data object SelectStickerAction : StickerInterstitialAction()

    data object MaybeLaterAction : StickerInterstitialAction()
}
