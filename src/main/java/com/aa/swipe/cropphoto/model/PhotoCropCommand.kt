/*
 * One-shot effects of the crop screen: done, cancel, or a count of photos skipped for size.
 */
package com.aa.swipe.cropphoto.model

import com.aa.swipe.mvi.vm.MviCommand

sealed class PhotoCropCommand : MviCommand() {
    data object DoneCommand : PhotoCropCommand()

    data object CancelCommand : PhotoCropCommand()

    data class InvalidBitmapSizeCommand(val invalidPhotoCount: Int) : PhotoCropCommand()
}
