package com.aa.swipe.sticker.bottomsheet.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState

/**
 * The confirmation sheet's step: [Confirm] asks (sticker, text, confirm/cancel), [Saving] shows the
 * spinner, [Saved] the check with start-swiping and preview-profile.
 */
enum class StickerDialogStep { None, Confirm, Saving, Saved }

/** The part of the sticker screens' states the confirmation sheet shows. */
abstract class StickerBottomSheetState(
    val dialogStep: StickerDialogStep = StickerDialogStep.None,
    val dialogText: String? = null,
    val dialogStickerUrl: String? = null,
) : MviState() {
    private fun visibleOn(vararg steps: StickerDialogStep) = if (dialogStep in steps) View.VISIBLE else View.GONE

    val dialogConfirmVisibility: Int get() = visibleOn(StickerDialogStep.Confirm)
    val dialogCancelVisibility: Int get() = visibleOn(StickerDialogStep.Confirm)
    val dialogStickerImageVisibility: Int get() = visibleOn(StickerDialogStep.Confirm, StickerDialogStep.Saving)
    val dialogLoadingVisibility: Int get() = visibleOn(StickerDialogStep.Saving)
    val dialogCheckVisibility: Int get() = visibleOn(StickerDialogStep.Saved)
    val dialogStartSwipingVisibility: Int get() = visibleOn(StickerDialogStep.Saved)
    val dialogPreviewProfileVisibility: Int get() = visibleOn(StickerDialogStep.Saved)
}
