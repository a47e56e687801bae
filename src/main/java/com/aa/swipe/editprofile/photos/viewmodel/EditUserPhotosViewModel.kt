/*
 * Backs the edit-photos grid by keeping a local list of photo responses and sending it to the view
 * as a LoadPhotoList command after each load, upload, replacement, reorder or delete. photoList is
 * shared state that coroutines on viewModelScope read, reassign or change in place. A reorder
 * adopts a new list only after the repository succeeds, and a delete removes the item only after a
 * 204 response. Replacing a photo in slot 0 or 1 reorders the server's newly added photo into that
 * slot instead of swapping it locally. progressIndicatorVisibility brackets reorders, uploads and
 * replacements.
 */
package com.aa.swipe.editprofile.photos.viewmodel

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.aa.swipe.core.AppConfig
import com.aa.swipe.editprofile.photos.model.EditUserPhotosAction
import com.aa.swipe.editprofile.photos.model.EditUserPhotosCommand
import com.aa.swipe.editprofile.photos.model.EditUserPhotosState
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.legacy.photos.UserPhotosV2GetResponse
import com.aa.swipe.photo.repo.PhotoRepository
import com.aa.swipe.photoshared.PhotoSharedManagerImpl
import com.aa.swipe.analytics.util.ImageUtil
import com.aa.swipe.analytics.util.setValueOnMain
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import livedata.MutableState
import logging.Logger

class EditUserPhotosViewModel(
    private val photosRepo: PhotoRepository,
    private val imageUtilV2: ImageUtil,
    sharedViewModelFactory: PhotoSharedManagerImpl.PhotoSharedManagerFactory
) : MviViewModel<EditUserPhotosState>(EditUserPhotosState.Loading) {
    /**
     * Local mirror of the grid order; every LoadPhotoList command sent here carries this list.
     */
    var photoList: MutableList<UserPhotosV2GetResponse> = ArrayList()
    val progressIndicatorVisibility = MutableLiveData(false)
    val photosBeingUploaded: MutableState<Int> = MutableState(0)
    /**
     * deletePhoto refuses to delete when the list size is at or below this value, using 1 when it
     * is null.
     */
    val minimumPhotosRequired = MutableState(1)

    private val photosSharedUseCase = sharedViewModelFactory.create(viewModelScope)

    /**
     * Moves the item at oldPosition to newPosition in a copy and sends the resulting id order to
     * the repository. For example, [A,B,C] moved from 0 to 2 becomes [B,C] and then [B,C,A].
     */
    private fun reorderPhotos(
        oldPosition: Int,
        newPosition: Int,
        replacedPhotoList: List<UserPhotosV2GetResponse>,
        fromReplacePhoto: Boolean = false
    ) {
        progressIndicatorVisibility.setValueOnMain(true)

        // With fromReplacePhoto the server's list is the source, so on success photoList becomes
        // that list with the new photo moved into place.
        val photoListToUpdate = if (fromReplacePhoto) {
            replacedPhotoList
        } else {
            photoList
        }

        viewModelScope.launch {
            // An out-of-range oldPosition, such as -1 from reorderLeadingPhotos, hides the
            // indicator and stops before any repository call.
            val movingPhotoCopy = photoListToUpdate.getOrNull(oldPosition)?.copy() ?: run {
                progressIndicatorVisibility.setValueOnMain(false)
                return@launch
            }
            val newList = photoListToUpdate.toMutableList().apply {
                removeAt(oldPosition)
                // Clamps to the shrunken size so a target past the end appends; size 2 with
                // newPosition 5 inserts at 2.
                add(newPosition.coerceAtMost(this.size), movingPhotoCopy)
            }
            // Photos with a null id are left out of the request but stay in newList.
            val newPhotoIds = newList.mapNotNull { it.id }

            val result = photosRepo.reorderPhotos(newPhotoIds)

            if (result.isSuccessful) {
                photoList = newList
                sendCommand(EditUserPhotosCommand.LoadPhotoList(photoList))
            } else {
                // On failure photoList keeps its old order and no command is sent.
                Logger.e("Reorder failed", "Failed to reorder photos")
            }

            progressIndicatorVisibility.setValueOnMain(false)
        }
    }

    private fun reorderLeadingPhotos(
        position: Int,
        replacedPhotoList: List<UserPhotosV2GetResponse>
    ) {
        // For a replaced photo in slot 0 or 1, the server list's photo that is not in photoList yet
        // is moved into that slot. Other positions do nothing here.
        val newIndex = replacedPhotoList.indexOfFirst { photo -> photo.id !in photoList.map { it.id } }
        // newIndex is -1 when every server photo is already local, and reorderPhotos then returns
        // early.
        if (position == 0) {
            reorderReplacedPhoto(newIndex, 0, replacedPhotoList)
        } else if (position == 1) {
            reorderReplacedPhoto(newIndex, 1, replacedPhotoList)
        }
    }

    private fun reorderReplacedPhoto(
        oldPosition: Int,
        newPosition: Int,
        replacedPhotoList: List<UserPhotosV2GetResponse>
    ) {
        reorderPhotos(oldPosition, newPosition, replacedPhotoList, true)
    }

    private suspend fun deletePhoto(
        position: Int,
        photoId: String?
    ) {
        // With the default minimum of 1 and a single photo, this shows the dialog and sends no
        // delete request.
        if (photoList.size <= (minimumPhotosRequired.value ?: 1)) {
            sendCommand(
                EditUserPhotosCommand.DisplayRequiredPhotosDialog(
                    minimumPhotosRequired.value ?: 1,
                    photoId
                )
            )
            return
        }

        setState(EditUserPhotosState.DeleteInProgress)

        viewModelScope.launch {
            val response = photosSharedUseCase.deletePhotoAt(photoList, position)

            // Only a 204 counts as success; a null response takes the failure branch.
            if (response?.code == 204) {
                // Re-checks the index because photoList can be reassigned by loads or reorders
                // while the request runs.
                if (position < photoList.size) {
                    val photoToRemove = photoList[position]
                    photoList.remove(photoToRemove)
                    sendCommand(EditUserPhotosCommand.LoadPhotoList(photoList))
                    setState(EditUserPhotosState.Loaded)
                    Logger.e("Delete photo success", "Successfully deleted photo from grid view")
                }
            } else {
                Logger.e("Delete photo failed", "Could not delete photo from grid view")
                setState(EditUserPhotosState.Loaded)
            }
        }
    }

    /**
     * A null result from the use case becomes an empty list. Resetting photosBeingUploaded here
     * also ends the upload count that uploadPhotos set.
     */
    private suspend fun loadPhotos(user: User? = null) {
        photoList = photosSharedUseCase.getUserPhotos(user)?.toMutableList() ?: ArrayList()
        photosBeingUploaded.setValueOnMain(0)
        sendCommand(EditUserPhotosCommand.LoadPhotoList(photoList))
    }

    /**
     * Finds photos the server has that the local list lacks. If there are none, nothing changes
     * and photosBeingUploaded is not reset.
     */
    private suspend fun replacePhoto(photoId: String?, user: User? = null) {
        val response: MutableList<UserPhotosV2GetResponse> =
            photosSharedUseCase.getUserPhotos(user)?.toMutableList() ?: ArrayList()
        val oldPhotoIds = photoList.map { it.id }

        // Photos from the server that are not in the local list yet
        val newPhotos = response.filterNot { oldPhotoIds.contains(it.id) }

        if (newPhotos.isEmpty()) {
            return
        }


        val indexOfReplacedPhoto = photoList.indexOfFirst { it.id == photoId }

        // Slots 0 and 1 are handled by a server-side reorder, which sends its own LoadPhotoList on
        // success.
        if (indexOfReplacedPhoto in 0..1) {
            reorderLeadingPhotos(indexOfReplacedPhoto, response)
            return
        }

        // For example, local [A,B,C], replacing C, with server [A,B,D] gives newPhotos [D] and the
        // list [A,B,D]. An id that isn't found appends the new photo instead.
        if (indexOfReplacedPhoto >= 0) photoList[indexOfReplacedPhoto] = newPhotos[0] else photoList.add(newPhotos[0])
        photosBeingUploaded.setValueOnMain(0)
        sendCommand(EditUserPhotosCommand.LoadPhotoList(photoList))
    }

    fun getPhotoId(photoId: String?): String? = photoId

    fun loadUserPhotos(user: User) {
        viewModelScope.launch {
            loadPhotos(user)
            setState(EditUserPhotosState.Loaded)
        }
    }

    /**
     * Counts against six slots; both branches give the same value, e.g. 4 photos leave 2.
     */
    fun getRemainingPhotoSlots() = if (photoList.isEmpty()) {
        6
    } else {
        6 - photoList.size
    }

    fun photoClicked(index: Int, viewHolder: View) {
        viewModelScope.launch {
            sendCommand(EditUserPhotosCommand.PhotoClicked(index, viewHolder))
        }
    }

    fun getPhotoCount() = photoList.size

    /**
     * Returns false without sending a command when the index has no photo, and true once the
     * command is launched.
     */
    fun onPhotoLongClick(index: Int, viewHolder: View): Boolean {
        if (index !in photoList.indices) {
            return false
        }
        viewModelScope.launch {
            sendCommand(EditUserPhotosCommand.PhotoLongClicked(index, viewHolder))
        }
        return true
    }

    fun movePhoto(oldPosition: Int, newPosition: Int) {
        reorderPhotos(oldPosition, newPosition, photoList)
    }

    /**
     * Sets the count to the number of paths and records whether the grid was empty before
     * uploading, which is passed to the use case. It then reloads from the server, clears the
     * "rotated_images" cache and hides the indicator.
     */
    fun uploadPhotos(
        photos: List<String>?,
        cropRectLists: ArrayList<Rect>,
        mediaSelectionOption: Int
    ): Job {
        return viewModelScope.launch {
            progressIndicatorVisibility.setValueOnMain(true)
            val isPhotoListEmpty = getPhotoCount() == 0
            val mediaSelection = photosSharedUseCase.toPhotoImageSource(mediaSelectionOption)
            photosBeingUploaded.setValueOnMain(photos?.size ?: 0)
            val context = AppConfig.getInstance().applicationContext
            photosSharedUseCase.uploadPhotos(
                context,
                photos,
                cropRectLists,
                mediaSelection,
                isPhotoListEmpty
            )
            loadPhotos()
            imageUtilV2.clearCache("rotated_images")
            progressIndicatorVisibility.setValueOnMain(false)
        }
    }

    fun replaceExistingPhoto(
        photos: List<String>?,
        cropRectLists: ArrayList<Rect>,
        photoIdToReplace: String?,
        mediaSelectionOption: Int
    ): Job {
        return viewModelScope.launch {
            progressIndicatorVisibility.setValueOnMain(true)

            val result = photosSharedUseCase.submitPhotos(
                photos,
                cropRectLists,
                photoIdToReplace,
                mediaSelectionOption
            )

            // A null result counts as failure, and the local list is left unchanged.
            if (result?.isSuccessful != true) {
                Logger.e("Error", "Error replacing only photo")
            } else {
                replacePhoto(photoIdToReplace)
                imageUtilV2.clearCache("rotated_images")
            }

            progressIndicatorVisibility.setValueOnMain(false)
        }
    }

    /**
     * Other action types fall through without effect.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is EditUserPhotosAction.PhotoClicked -> photoClicked(action.index, action.viewHolder)
            is EditUserPhotosAction.DeletePhotoClicked -> {
                // Reads the id straight from photoList at the selected index, so the index must be
                // within the list.
                deletePhoto(action.selectedPhoto, photoList[action.selectedPhoto].id)
            }
        }
    }
}
