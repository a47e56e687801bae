/*
 * Models the photo-editing screen's user actions as a closed set of MviAction subclasses, each
 * with a @JvmStatic build factory so Java callers can create them without going through Companion.
 */
package com.aa.swipe.editprofile.photos.model

import android.view.View
import com.aa.swipe.mvi.vm.MviAction

sealed class EditUserPhotosAction : MviAction() {

    class PhotoClicked(val index: Int, val viewHolder: View) : EditUserPhotosAction() {
        companion object {
            @JvmStatic
            fun build(index: Int, viewHolder: View) = PhotoClicked(index, viewHolder)
        }
    }

    class DeletePhotoClicked(val selectedPhoto: Int) :
        EditUserPhotosAction() {
        companion object {
            @JvmStatic
            fun build(selectedPhoto: Int) = DeletePhotoClicked(selectedPhoto)
        }
    }
}
