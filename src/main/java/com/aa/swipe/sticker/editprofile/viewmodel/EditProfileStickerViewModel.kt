/*
 * Runs the edit-profile sticker panel. A Load action fetches stickers and, if the fetch succeeds,
 * reloads the self user and then sends StickersLoaded; if it fails, it sends StickersLoadFailed.
 * updateSelectedSticker takes the user's stickers and sets an edit state for the sticker at
 * position 1, or the add state when there is none. selectedSticker is the state shared by that
 * method and tap handling, so a tap before any update always sends AddSticker.
 */
package com.aa.swipe.sticker.editprofile.viewmodel

import android.content.res.Resources
import android.view.View
import androidx.lifecycle.viewModelScope
import com.aa.swipe.R
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.profile.model.sticker.Sticker
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.network.domains.profile.repo.StickerRepository
import com.aa.swipe.sticker.editprofile.model.EditProfileStickerAction
import com.aa.swipe.sticker.editprofile.model.EditProfileStickerCommand
import com.aa.swipe.sticker.editprofile.model.EditProfileStickerState
import kotlinx.coroutines.launch

class EditProfileStickerViewModel(
    private val stickerRepo: StickerRepository,
    private val affinityProfileRepo: ProfileRepository
) : MviViewModel<EditProfileStickerState>(EditProfileStickerState.Initial) {
    /**
     * Only updateSelectedSticker writes this. It is null when the list was null or empty or had no
     * sticker at position 1.
     */
    private var selectedSticker: Sticker? = null

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is EditProfileStickerAction.Load -> {
                loadStickers()
            }
            is EditProfileStickerAction.OnStickerTapped -> {
                // A null selection means there is nothing to edit, so the tap asks to add a
                // sticker instead.
                if (selectedSticker == null) {
                    sendCommand(EditProfileStickerCommand.AddSticker)
                } else {
                    sendCommand(EditProfileStickerCommand.EditSticker)
                }
            }
        }
    }

    fun loadStickers() {
        // The outcome is reported through commands, not state, so the caller must react to
        // StickersLoaded or StickersLoadFailed to refresh the view.
        viewModelScope.launch {
            val result = stickerRepo.getStickers()
            if (result.isSuccessful) {
                // The self user is reloaded only after a successful sticker fetch, and before
                // StickersLoaded is sent.
                affinityProfileRepo.loadSelfUser(true)
                sendCommand(EditProfileStickerCommand.StickersLoaded)
            } else {
                sendCommand(EditProfileStickerCommand.StickersLoadFailed)
            }
        }
    }

    /**
     * Shows the add button, hides the image and the add-button overlay, and clears imageUrl.
     */
    fun showAddState(resources: Resources) {
        setState(
            EditProfileStickerState.Loaded(
                buttonVisibility = View.VISIBLE,
                imageVisibility = View.GONE,
                addButtonVisibility = View.GONE,
                description = resources.getString(R.string.sticker_edit_profile_true_you_description),
                buttonText = resources.getString(R.string.sticker_edit_profile_add_description),
                imageUrl = null
            )
        )
    }

    fun updateSelectedSticker(userStickers: List<Sticker>?, resources: Resources) {
        // A null or empty list clears any earlier selection, so a stale sticker cannot stay
        // selected.
        if (userStickers.isNullOrEmpty()) {
            selectedSticker = null
            showAddState(resources)
            return
        }

        // Only position 1 counts. For example, stickers at positions 2 and 3 leave this null. If
        // two stickers share position 1, the first in the list wins.
        selectedSticker = userStickers.firstOrNull { it.position == 1 }
        selectedSticker?.let {
            setState(
                EditProfileStickerState.Loaded(
                    buttonVisibility = View.GONE,
                    imageVisibility = View.VISIBLE,
                    addButtonVisibility = View.VISIBLE,
                    description = it.description,
                    buttonText = resources.getString(R.string.sticker_edit_profile_edit_description),
                    imageUrl = it.imageUrl
                )
            )
        }

        // This covers a non-empty list that has no sticker at position 1.
        if (selectedSticker == null) {
            showAddState(resources)
        }
    }
}
