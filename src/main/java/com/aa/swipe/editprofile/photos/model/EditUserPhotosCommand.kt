package com.aa.swipe.editprofile.photos.model

import android.view.View
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.legacy.photos.UserPhotosV2GetResponse

/** What the edit profile screen does for its photo grid. */
sealed class EditUserPhotosCommand : MviCommand() {
    /** Show [photos] in the grid, in order. */
    class LoadPhotoList(val photos: List<UserPhotosV2GetResponse>) : EditUserPhotosCommand()

    /** A delete would leave fewer than [minimumPhotos]: explain instead. */
    class DisplayRequiredPhotosDialog(val minimumPhotos: Int, val photoId: String?) : EditUserPhotosCommand()

    class PhotoClicked(val index: Int, val viewHolder: View) : EditUserPhotosCommand()

    class PhotoLongClicked(val index: Int, val viewHolder: View) : EditUserPhotosCommand()
}
