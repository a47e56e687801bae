/*
 * Holds the sticker card's view values as MVI state: Initial leaves every view GONE with no text
 * or URL, and Loaded always shows the card's layout.
 */
package com.aa.swipe.sticker.editprofile.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState

/** Edit profile's sticker card: the profile's sticker (image, description, edit button) or the add placeholder. */
sealed class EditProfileStickerState(
    val stickerLayoutVisibility: Int = View.GONE,
    val stickerPlaceholderVisibility: Int = View.GONE,
    val stickerImageVisibility: Int = View.GONE,
    val stickerDeleteVisibility: Int = View.GONE,
    val stickerDescriptionText: String? = null,
    val stickerNameText: String? = null,
    val stickerUrl: String? = null,
) : MviState() {
    object Initial : EditProfileStickerState()

    /**
     * Loaded passes its arguments to the base fields in declared order after the layout
     * visibility, so buttonVisibility sets stickerPlaceholderVisibility and addButtonVisibility
     * sets stickerDeleteVisibility.
     */
    class Loaded(buttonVisibility: Int, imageVisibility: Int, addButtonVisibility: Int, description: String?, buttonText: String, imageUrl: String?) :
        EditProfileStickerState(View.VISIBLE, buttonVisibility, imageVisibility, addButtonVisibility, description, buttonText, imageUrl)
}
