/*
 * The search screen's commands; opening details carries the sticker, whether it is the user's own,
 * and whether they have any.
 */
package com.aa.swipe.sticker.bottomsheet.model

import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.domains.profile.model.sticker.Sticker

sealed class StickerSearchCommand : MviCommand() {
    class GoToStickerDetailsCommand(val sticker: Sticker, val isMySticker: Boolean, val hasAnyStickers: Boolean) : StickerSearchCommand()
    object ClearSearchCommand : StickerSearchCommand()
    object CloseCommand : StickerSearchCommand()
}
