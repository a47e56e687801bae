package com.aa.swipe.sticker.bottomsheet.model

import com.aa.swipe.mvi.vm.MviCommand

/** What the sticker screens do after the confirmation sheet. */
sealed class StickerBottomSheetCommand : MviCommand() {
    object AddToProfileCommand : StickerBottomSheetCommand()
    object StartSwipingCommand : StickerBottomSheetCommand()
    object GoToSpotlightCommand : StickerBottomSheetCommand()
    class PreviewProfileCommand(val userId: String) : StickerBottomSheetCommand()
}
