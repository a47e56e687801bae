package com.aa.swipe.sticker.bottomsheet.model

import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.profile.model.sticker.Sticker

/** The sticker search screen: close, clear the query, and its list's taps (select a sticker, open its details). */
sealed class StickerSearchAction : MviAction() {
    object CloseAction : StickerSearchAction()
    object ClearStickerSearchAction : StickerSearchAction()
    class StickerSelected(val sticker: Sticker) : StickerSearchAction()
    class StickerDetailsRequested(val sticker: Sticker) : StickerSearchAction()
}
