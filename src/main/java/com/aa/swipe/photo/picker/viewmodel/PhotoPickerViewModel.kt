/*
 * Drives the photo picker through one observable state that starts as Initial. loadAlbums replaces
 * it with AlbumsLoaded once the repo query returns. The adapter callbacks replace it with
 * AlbumSelected or FileImageSelected. Each update goes through setValueOnMain.
 */
package com.aa.swipe.photo.picker.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aa.swipe.model.FileImage
import com.aa.swipe.model.Folder
import com.aa.swipe.photo.picker.AlbumPickerAdapter
import com.aa.swipe.photo.picker.DeviceImagePickerAdapter
import com.aa.swipe.photo.picker.repo.PhotoPickerRepo
import com.aa.swipe.analytics.util.setValueOnMain
import kotlinx.coroutines.launch
import livedata.MutableState
import state.PhotoPickerState

class PhotoPickerViewModel(
    private val photoPickerRepo: PhotoPickerRepo
) : ViewModel(),
    AlbumPickerAdapter.AlbumSelectionListener,
    DeviceImagePickerAdapter.FileImageClickListener {

    private val mPhotoPickerState = MutableState<PhotoPickerState>(PhotoPickerState.Initial())
    val photoPickerState: LiveData<PhotoPickerState> = mPhotoPickerState

    fun reload() {
        loadAlbums()
    }

    override fun onFileImageClicked(fileImage: FileImage) {
        mPhotoPickerState.setValueOnMain(PhotoPickerState.FileImageSelected(fileImage))
    }

    override fun onAlbumSelected(album: AlbumPickerAdapter.Album) {
        // Only Folder albums are accepted, and any other Album implementation throws
        // ClassCastException here. A null folder name is sent on as an empty string.
        album as Folder
        mPhotoPickerState.setValueOnMain(
            PhotoPickerState.AlbumSelected(
                album.folderName ?: "",
                album.images
            )
        )
    }

    fun loadAlbums() {
        // This runs in viewModelScope, so if the ViewModel is cleared before the repo returns, the
        // load is cancelled and no AlbumsLoaded state is posted.
        viewModelScope.launch {
            val albums = photoPickerRepo.loadFolders()
            mPhotoPickerState.setValueOnMain(PhotoPickerState.AlbumsLoaded(albums))
        }
    }
}
