/*
 * Subclasses set the list fields and the confirmation step, and the getters at the end turn the
 * subclass into view visibilities. Loading and Error carry only defaults (save off, no stickers,
 * step None); ConfirmSelection enables save while StickersSaving and StickersSavedSuccess disable
 * it.
 */
package com.aa.swipe.sticker.bottomsheet.model

import android.view.View
import com.aa.swipe.network.domains.profile.model.sticker.Sticker
import com.aa.swipe.network.domains.profile.model.sticker.StickerListItem

/** The sticker search screen: the list, the selection and the confirmation sheet's step. */
sealed class StickerSearchState(
    val isSaveEnabled: Boolean = false,
    val maxAllowed: Int = 0,
    val selectedStickers: List<Sticker> = emptyList(),
    val stickerItems: List<StickerListItem> = emptyList(),
    dialogStep: StickerDialogStep = StickerDialogStep.None,
    dialogText: String? = null,
    dialogStickerUrl: String? = null,
) : StickerBottomSheetState(dialogStep, dialogText, dialogStickerUrl) {

    /**
     * A plain class, not an object, so each Loading is a new instance; the getters below check the
     * type, not equality.
     */
    class Loading : StickerSearchState()

    class Error : StickerSearchState()

    class StickersLoaded(isSaveEnabled: Boolean, maxAllowed: Int, selectedStickers: List<Sticker>, stickerItems: List<StickerListItem>) :
        StickerSearchState(isSaveEnabled, maxAllowed, selectedStickers, stickerItems)

    /** Replacing the profile's sticker: the sheet asks first. */
    class ConfirmSelection(stickerIconUrl: String?, message: String, maxAllowed: Int, selectedStickers: List<Sticker>, stickerItems: List<StickerListItem>) :
        StickerSearchState(true, maxAllowed, selectedStickers, stickerItems, StickerDialogStep.Confirm, message, stickerIconUrl)

    class StickersSaving(stickerIconUrl: String?, message: String, maxAllowed: Int, selectedStickers: List<Sticker>, stickerItems: List<StickerListItem>) :
        StickerSearchState(false, maxAllowed, selectedStickers, stickerItems, StickerDialogStep.Saving, message, stickerIconUrl)

    class StickersSavedSuccess(stickerIconUrl: String?, message: String, maxAllowed: Int, selectedStickers: List<Sticker>, stickerItems: List<StickerListItem>) :
        StickerSearchState(false, maxAllowed, selectedStickers, stickerItems, StickerDialogStep.Saved, message, stickerIconUrl)

    val addToProfileEnabled: Boolean get() = isSaveEnabled
    /**
     * Only Loading shows the spinner; Error shows neither spinner nor list.
     */
    val loadingSpinnerVisibility: Int get() = if (this is Loading) View.VISIBLE else View.GONE
    /**
     * Hidden for Loading and Error, visible for every other state, so ConfirmSelection, for
     * example, keeps the list visible.
     */
    val stickersVisibility: Int get() = if (this is Loading || this is Error) View.GONE else View.VISIBLE
    /**
     * These three follow the list, so they hide and show together with it.
     */
    val addToProfileVisibility: Int get() = stickersVisibility
    val searchBarVisibility: Int get() = stickersVisibility
    val titleVisibility: Int get() = stickersVisibility
}
