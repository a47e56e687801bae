package com.aa.swipe.editprofile.photos.model

import com.aa.swipe.mvi.vm.MviState

sealed class EditUserPhotosState : MviState() {
    /** Read by EditUserPhotoItemBinding: a photo's delete button is hidden while a delete runs. */
    open val closeDisabled: Boolean get() = false

    data object Loading : EditUserPhotosState()

    data object Loaded : EditUserPhotosState()

    data object DeleteInProgress : EditUserPhotosState() {
        override val closeDisabled: Boolean get() = true
    }
}
