/*
 * Declares the two commands StickerInterstitialFragmentImpl acts on in handleCommand.
 */
package com.aa.swipe.sticker.interstitial.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class StickerInterstitialCommand : MviCommand() {
    /** Open the sticker search. */
    data object GoToStickersCommand : StickerInterstitialCommand()

    /**
     * Only pops the fragment off the back stack.
     */
    data object CloseCommand : StickerInterstitialCommand()
}
