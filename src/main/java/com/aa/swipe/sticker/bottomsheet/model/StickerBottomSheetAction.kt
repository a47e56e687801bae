/*
 * One argumentless action per sheet button; StickerBottomSheetState shows confirm and cancel on
 * the Confirm step, start-swiping and preview-profile on Saved.
 */
package com.aa.swipe.sticker.bottomsheet.model

import com.aa.swipe.mvi.vm.MviAction

/** The sticker confirmation sheet's buttons (search and details screens). */
sealed class StickerBottomSheetAction : MviAction() {
    object AddToProfileAction : StickerBottomSheetAction()
    object ConfirmStickerSelectionAction : StickerBottomSheetAction()
    object CancelStickerConfirmationAction : StickerBottomSheetAction()
    object StartSwipingAction : StickerBottomSheetAction()
    object PreviewProfileAction : StickerBottomSheetAction()
}
