package com.aa.swipe.capturephoto.model

import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.legacy.photos.UserPhotosV2GetResponse

sealed class CapturePhotoCommand : MviCommand() {
    /** Show the member's photos in the grid. */
    class LoadPhotoList(val photoList: List<UserPhotosV2GetResponse>?) : CapturePhotoCommand()

    /** The photo step is done. */
    data object Finish : CapturePhotoCommand()

    /** The step could not be finished. */
    data object DisplayErrorDialog : CapturePhotoCommand()

    /** Ask where the new photo comes from. */
    data object AddPhotoClicked : CapturePhotoCommand()

    /** At most [requiredPhotos] photos remain: the photo [photoId] can only be replaced, not deleted. */
    class DisplayRequiredPhotosDialog(val requiredPhotos: Int, val photoId: String?) : CapturePhotoCommand()
}
