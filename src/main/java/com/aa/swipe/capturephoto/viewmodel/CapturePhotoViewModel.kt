/*
 * Manages the photo grid of a capture-photo screen. It keeps the user's photos in photoList, loads
 * them through a shared photo manager, and pushes them to the view as LoadPhotoList commands,
 * while updateState maps the list size to one of the screen states. Uploads, replacements,
 * deletions and reorders run in viewModelScope and finish by refreshing photoList and the state. A
 * replacement in slot 0 or 1 goes through moveToSlot and reorderPhotos, which send the new id
 * order to the photo repository and adopt it locally only on success. Because several coroutines
 * read and change photoList, its contents can shift between suspend points.
 */
package com.aa.swipe.capturephoto.viewmodel

import android.graphics.Rect
import androidx.lifecycle.viewModelScope
import com.aa.swipe.capturephoto.model.CapturePhotoAction
import com.aa.swipe.capturephoto.model.CapturePhotoCommand
import com.aa.swipe.capturephoto.model.CapturePhotoState
import com.aa.swipe.core.AppConfig
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.legacy.photos.UserPhotosV2GetResponse
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.photo.repo.PhotoRepository
import com.aa.swipe.photoshared.PhotoSharedManager
import com.aa.swipe.photoshared.PhotoSharedManagerImpl.PhotoSharedManagerFactory
import com.aa.swipe.analytics.util.ImageUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import livedata.ObservableValue
import profilestatus.ProfileApprovalStatus

class CapturePhotoViewModel(
    private val profileRepo: ProfileRepository,
    private val imageUtilV2: ImageUtil,
    private val photosRepo: PhotoRepository,
    sharedViewModelFactory: PhotoSharedManagerFactory,
    ) : MviViewModel<CapturePhotoState>(CapturePhotoState.Loading) {
    /**
     * Holds the running submit coroutine so that submitProfile can ignore repeated calls while it
     * is still active.
     */
    private var submitProfileJob: Job? = null

    /**
     * Loads and successful reorders replace this list wholesale, while replacePhoto and
     * deletePhoto edit it in place.
     */
    var photoList: MutableList<UserPhotosV2GetResponse> = mutableListOf()
    /**
     * Built with viewModelScope, so the manager's coroutines are tied to this view model's
     * lifetime.
     */
    private val photosSharedUseCase: PhotoSharedManager = sharedViewModelFactory.create(viewModelScope)

    suspend fun loadPhotoList(user: User? = null) {
        // A null result becomes an empty list, which updateState turns into the Loaded state.
        photoList = photosSharedUseCase.getUserPhotos(user)?.toMutableList() ?: mutableListOf()
        sendCommand(CapturePhotoCommand.LoadPhotoList(photoList))
        updateState()
    }

    suspend fun replacePhoto(photoId: String?, user: User? = null) {
        val newPhotos = photosSharedUseCase.getUserPhotos(user)?.toMutableList() ?: mutableListOf()
        // The new photo is found as any refreshed photo whose id is not in photoList. For example,
        // current ids [a,b,c] and refreshed ids [a,d,c] give [d]. If nothing is new, the method
        // returns and nothing changes.
        val addedPhotoList = newPhotos.filter { it.id !in photoList.map { it.id } }
        if (addedPhotoList.isEmpty()) return

        val oldPhotoIndex = photoList.indexOfFirst { it.id == photoId }

        // Replace photo at the specific index
        if (oldPhotoIndex == 0 || oldPhotoIndex == 1) {
            // For slots 0 and 1, photoList is not edited directly. The refreshed list goes to
            // moveToSlot, which asks the server to move the added photo into that slot.
            moveToSlot(oldPhotoIndex, newPhotos)
        } else {
            // A photoId that is not found, including null, gives index -1, so the new photo is
            // appended instead of swapped in.
            if (oldPhotoIndex >= 0) photoList[oldPhotoIndex] = addedPhotoList[0] else photoList.add(addedPhotoList[0])
            updateState()
            sendCommand(CapturePhotoCommand.LoadPhotoList(photoList))
        }

    }

    fun normalizePhotoId(photoId: String?): String? {
        if (photoId == null) return null
        return photoId
    }

    fun loadProfileUser() {
        // Photos load only when the response succeeds and carries a user. Otherwise the state is
        // left as it was.
        viewModelScope.launch {
            val response = profileRepo.loadSelfUser()
            if (response.isSuccessful && response.data != null) {
                loadPhotoList(response.data)
                updateState()
            }
        }
    }

    /**
     * Gives 6 for an empty list and 6 minus the size otherwise. For example, 4 photos leave 2
     * slots.
     */
    val remainingSlots: Int get() = photoList.takeIf { it.isNotEmpty() }?.let { MAX_PHOTO_SLOTS - it.size } ?: MAX_PHOTO_SLOTS

    fun reorderPhotos(oldPosition: Int, newPosition: Int, replacedPhotoList: MutableList<UserPhotosV2GetResponse>, fromReplacePhoto: Boolean) {
        updateState()
        // fromReplacePhoto decides which list oldPosition and newPosition index into: the
        // refreshed list from the server or the current photoList.
        val localPhotos = if (fromReplacePhoto) replacedPhotoList else photoList

        viewModelScope.launch {
            val movedPhoto = localPhotos[oldPosition]
            // The photo is removed first, then inserted at newPosition capped at the shortened
            // size, so a position past the end appends it. For example, [a,b,c] with old 2 and new
            // 0 gives [c,a,b].
            val processed = localPhotos.toMutableList().also {
                it.removeAt(oldPosition)
                it.add(newPosition.coerceAtMost(it.size), movedPhoto.copy())
            }.map { it }
            // Photos with a null id are left out of the order sent to the server.
            val response = photosRepo.reorderPhotos(processed.mapNotNull { it.id })
            if (response.isSuccessful) {
                // photoList changes only after the server accepts the order. On failure the
                // previous order stays.
                photoList = processed.toMutableList() // update locally
                sendCommand(CapturePhotoCommand.LoadPhotoList(photoList))
            } else {
                Logger.e("Reorder failed", "Failed to reorder photos")
            }
            updateState()
        }
    }

    /**
     * Only positions 0 and 1 are handled. Each moves the photo of replacedPhotoList whose id is not
     * in photoList into that slot, and any other position does nothing.
     */
    fun moveToSlot(position: Int, replacedPhotoList: MutableList<UserPhotosV2GetResponse>) {
        // This index into the refreshed list becomes oldPosition for the reorder. If every photo
        // is already known, it is -1 and nothing happens.
        val newIndex = replacedPhotoList.indexOfFirst { photo -> photo.id !in photoList.map { it.id } }
        if (newIndex < 0) return
        when (position) {
            0 -> reorderReplacedPhotos(newIndex, 0, replacedPhotoList)
            1 -> reorderReplacedPhotos(newIndex, 1, replacedPhotoList)
            else -> return
        }
    }

    fun reorderReplacedPhotos(oldPosition: Int, newPosition: Int, replacedPhotoList: MutableList<UserPhotosV2GetResponse>) =
        reorderPhotos(oldPosition, newPosition, replacedPhotoList, true)

    /**
     * Compares against the current minimumPhotosRequired value, which starts at 1.
     */
    fun hasMinimumPhotos(): Boolean = photoList.size >= minimumPhotosRequired.value

    fun submitProfile() {
        if (submitProfileJob?.isActive == true) return
        submitProfileJob =
            viewModelScope.launch {
                val self = profileRepo.loadSelfUser(true).data
                // An approved profile finishes at once. A null user or any other status falls
                // through to resending the verification email.
                if (self?.profileApprovalStatus == ProfileApprovalStatus.Approved) {
                    sendCommand(CapturePhotoCommand.Finish)
                    return@launch
                }
                val response = profileRepo.resendEmailVerification()
                if (response.isSuccessful) {
                    sendCommand(CapturePhotoCommand.Finish)
                } else {
                    sendCommand(CapturePhotoCommand.DisplayErrorDialog)
                }
            }
    }

    fun processSelectedPhotos(photos: List<String>?, cropRectLists: ArrayList<Rect>, mediaSelectionOption: Int) =
        viewModelScope.launch {
            setState(CapturePhotoState.Loading)
            // Read before the upload, so uploadPhotos gets true only when the grid held no photos
            // beforehand.
            val shouldAutoSetPrimary = photoList.isEmpty()
            val imageSource = photosSharedUseCase.toPhotoImageSource(mediaSelectionOption)
            photosSharedUseCase.uploadPhotos(AppConfig.getInstance().applicationContext, photos, cropRectLists, imageSource, shouldAutoSetPrimary)
            // loadPhotoList also calls updateState, which ends the Loading state set above.
            loadPhotoList()
            imageUtilV2.clearCache("rotated_images")
        }

    fun replaceSelectedPhoto(photos: List<String>?, cropRectLists: ArrayList<Rect>, photoIdToReplace: String?, mediaSelectionOption: Int) =
        viewModelScope.launch {
            setState(CapturePhotoState.Loading)
            // A null or failed response only logs. In both cases updateState below ends the
            // Loading state.
            val response = photosSharedUseCase.submitPhotos(photos, cropRectLists, photoIdToReplace, mediaSelectionOption)
            if (response?.isSuccessful != true) {
                Logger.e("Error", "Error replacing only photo")
            } else {
                // For slots 0 and 1 this starts a reorder coroutine, so the updateState below can
                // run before the reorder finishes.
                replacePhoto(photoIdToReplace, null)
                imageUtilV2.clearCache("rotated_images")
            }
            updateState()
        }


    override suspend fun handleAction(action: MviAction) {
        // DeletePhotoClicked looks up the photo id by index in photoList. Actions not listed are
        // ignored.
        when (action) {
            is CapturePhotoAction.ContinueSelected -> submitProfile()
            is CapturePhotoAction.AddPhotoClicked -> {addPhoto()}
            is CapturePhotoAction.DeletePhotoClicked -> deletePhoto(action.selectedPhoto, photoList[action.selectedPhoto].id)

            else -> {
            }
        }
    }

    fun addPhoto() {
        viewModelScope.launch {
            sendCommand(CapturePhotoCommand.AddPhotoClicked)
        }
    }

    suspend fun deletePhoto(position: Int, photoId: String?) {
        val required = minimumPhotosRequired.value
        val currentCount = photoList.size

        // Deleting is blocked at or below the minimum. For example, with a minimum of 1 and one
        // photo, the dialog gets the required count and the photo id.
        if (currentCount <= required) {
            sendCommand(CapturePhotoCommand.DisplayRequiredPhotosDialog(required, photoId))
            return
        }

        // Set before the network call and cleared by updateState once a result arrives.
        setState(CapturePhotoState.DeleteInProgress)

        viewModelScope.launch {
            val response = photosSharedUseCase.deletePhotoAt(photoList, position)
            // Only a 204 response counts as a successful delete.
            if (response?.code == 204) {
                // Bounds check, because photoList may have changed while the delete call was
                // suspended.
                if (position < photoList.size) {
                    val removedPhoto = photoList[position]
                    photoList.remove(removedPhoto)
                    sendCommand(CapturePhotoCommand.LoadPhotoList(photoList))
                    updateState()
                    Logger.e("Delete photo success", "Successfully deleted photo from grid view")
                }
            } else {
                Logger.e("Delete photo failed", "Could not delete photo from grid view")
                updateState()
            }
        }
    }

    fun updateState() {
        val currentCount = photoList.size
        val hasMinimumPhotos = hasMinimumPhotos()

        // Counts 1 to 5 each have their own state, and 6 or more share the six state. For example,
        // 3 photos with a minimum of 1 give CapturePhotoThreeClickable(true).
        when (currentCount) {
            0 -> { setState(CapturePhotoState.Loaded) }
            1 -> setState(CapturePhotoState.CapturePhotoOneClickable(hasMinimumPhotos))
            2 -> setState(CapturePhotoState.CapturePhotoTwoClickable(hasMinimumPhotos))
            3 -> setState(CapturePhotoState.CapturePhotoThreeClickable(hasMinimumPhotos))
            4 -> setState(CapturePhotoState.CapturePhotoFourClickable(hasMinimumPhotos))
            5 -> setState(CapturePhotoState.CapturePhotoFiveClickable(hasMinimumPhotos))
            else ->  setState(CapturePhotoState.CapturePhotoSixClickable(hasMinimumPhotos))
        }
    }

    // Minimum number of photos required
    var minimumPhotosRequired = ObservableValue(1)
        /**
         * Only this class can assign it. hasMinimumPhotos and deletePhoto read its current value.
         */
        private set

    companion object {
        /**
         * Used by remainingSlots. updateState separately tops out at the six-photo state.
         */
        const val MAX_PHOTO_SLOTS = 6
    }
}
