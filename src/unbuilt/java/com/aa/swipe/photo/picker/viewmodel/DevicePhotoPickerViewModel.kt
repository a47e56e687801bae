/*
 * Keeps the photo picker's state in one observable value, starting idle, which the UI reads as
 * LiveData. Choosing an image, opening an album, or finishing a repository load on the view
 * model's coroutine scope each sets a new state.
 */
package com.aa.swipe.photo.picker.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aa.swipe.model.FileImage
import com.aa.swipe.model.Folder
import com.aa.swipe.photo.picker.album.Album
import com.aa.swipe.photo.picker.album.PhotoPickerCallback
import com.aa.swipe.photo.picker.photos.PhotoPickerActions
import com.aa.swipe.photo.picker.repo.PhotoPickerRepository
import com.aa.swipe.util.LiveDataUtils
import kotlinx.coroutines.launch
import pickerstate.PhotoPickerState
import livedata.ObservableValue

class DevicePhotoPickerViewModel(
    private val photoPickerRepo: PhotoPickerRepository
):ViewModel(), PhotoPickerCallback, PhotoPickerActions{

    private val mPhotoPickerState = ObservableValue<PhotoPickerState>(PhotoPickerState.IdleState())

    val photoPickerState: LiveData<PhotoPickerState>
        get() = mPhotoPickerState

    override fun selectImage(fileImage: FileImage) {
        LiveDataUtils.set(mPhotoPickerState, PhotoPickerState.ImageSelectedState(fileImage))
    }

    override fun selectAlbum(album: Album) {
        // The cast throws if the album is not a Folder; after it, Kotlin smart-casts album so
        // folderName and images can be read. A null folder name becomes an empty string.
        album as Folder
        LiveDataUtils.set(
            mPhotoPickerState,
            PhotoPickerState.AlbumLoadedState(
                album.folderName ?: "", album.images
            )
        )
    }

    fun loadPhotos() {
        // The coroutine is tied to the view model's lifetime through viewModelScope.
        viewModelScope.launch {
            val photos = photoPickerRepo.getPhotos()
            LiveDataUtils.set(mPhotoPickerState, PhotoPickerState.PhotosLoadedState(photos))
        }
    }

    /**
     * Reload repeats the load without first resetting the current state.
     */
    fun reload() {
        loadPhotos()
    }
}
