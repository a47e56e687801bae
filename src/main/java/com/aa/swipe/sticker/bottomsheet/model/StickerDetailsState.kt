/*
 * Every subclass passes its values up positionally to the sealed base, which forwards the dialog
 * step and text plus the sticker's image URL to StickerBottomSheetState, so the sheet always shows
 * the same sticker as the screen. The two loaded states leave the dialog at None; the last three
 * set Confirm, Saving and Saved with a message.
 */
package com.aa.swipe.sticker.bottomsheet.model

import com.aa.swipe.model.User
import com.aa.swipe.network.domains.profile.model.sticker.Sticker

/**
 * The sticker details screen: the sticker, its add button, the profiles that show it (swiper entry)
 * and the confirmation sheet's step.
 */
sealed class StickerDetailsState(
    val sticker: Sticker?,
    val addToProfileText: String?,
    val addToProfileEnabled: Boolean,
    val usersWithStickers: List<User>,
    val profileSearchVisibility: Int,
    dialogStep: StickerDialogStep = StickerDialogStep.None,
    dialogText: String? = null,
) : StickerBottomSheetState(dialogStep, dialogText, sticker?.imageUrl) {

    /**
     * No sticker: every derived text below is null and the profile grid is hidden.
     */
    object Initial : StickerDetailsState(null, null, false, emptyList(), android.view.View.GONE)

    class StickerLoaded(sticker: Sticker, addText: String, addEnabled: Boolean, users: List<User>, usersVisibility: Int) :
        StickerDetailsState(sticker, addText, addEnabled, users, usersVisibility)

    /**
     * Takes the same arguments as StickerLoaded; only the class tells them apart.
     */
    class StickerProfilesLoaded(sticker: Sticker, addText: String, addEnabled: Boolean, users: List<User>, usersVisibility: Int) :
        StickerDetailsState(sticker, addText, addEnabled, users, usersVisibility)

    class ConfirmSelection(sticker: Sticker, addText: String, addEnabled: Boolean, users: List<User>, usersVisibility: Int, message: String) :
        StickerDetailsState(sticker, addText, addEnabled, users, usersVisibility, StickerDialogStep.Confirm, message)

    class StickersSaving(sticker: Sticker, addText: String, addEnabled: Boolean, users: List<User>, usersVisibility: Int, message: String) :
        StickerDetailsState(sticker, addText, addEnabled, users, usersVisibility, StickerDialogStep.Saving, message)

    class StickersSavedSuccess(sticker: Sticker, addText: String, addEnabled: Boolean, users: List<User>, usersVisibility: Int, message: String) :
        StickerDetailsState(sticker, addText, addEnabled, users, usersVisibility, StickerDialogStep.Saved, message)

    val title: String? get() = sticker?.title
    /**
     * Falls back to the title when the sticker has no name: name null and title set gives the
     * title.
     */
    val headline: String? get() = sticker?.name ?: sticker?.title
    val description: String? get() = sticker?.description
    /**
     * Unlike the getters above, stored once at construction, which is enough since sticker is a
     * val.
     */
    val stickerUrl: String? = sticker?.imageUrl
}
