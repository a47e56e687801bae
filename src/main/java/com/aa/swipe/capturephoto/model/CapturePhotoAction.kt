/*
 * Actions sent from the photo-capture screen; only delete carries data, the selected photo as an
 * Int.
 */
package com.aa.swipe.capturephoto.model

import com.aa.swipe.mvi.vm.MviAction

sealed class CapturePhotoAction : MviAction() {
    data object ContinueSelected : CapturePhotoAction()

    data object AddPhotoClicked : CapturePhotoAction()

    class DeletePhotoClicked(val selectedPhoto: Int) : CapturePhotoAction() {
        companion object {
            /**
             * Exposes build to Java as a static method.
             */
            @JvmStatic
            fun build(selectedPhoto: Int): DeletePhotoClicked = DeletePhotoClicked(selectedPhoto)
        }
    }
}
