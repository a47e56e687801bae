/*
 * One RecyclerView in a three-column grid shows either the album list or an album's images by
 * swapping adapters. onCreate loads the albums right away if read permission is already granted;
 * otherwise it asks, and a denial closes the screen. photoPickerState then drives each step.
 * AlbumsLoaded fills the album adapter. AlbumSelected sets the title and switches to the image
 * adapter. FileImageSelected launches the crop screen, and an OK result from it is forwarded as
 * this screen's result before the screen finishes.
 */
package com.aa.swipe.photo.picker.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.cropphoto.view.PhotoCropActivityV2
import com.aa.swipe.image.BaseImageLoader
import com.aa.swipe.mvi.view.MviActivity
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.photo.picker.AlbumPickerAdapter
import com.aa.swipe.photo.picker.DeviceImagePickerAdapter
import com.aa.swipe.photo.picker.viewmodel.PhotoPickerViewModel
import com.elvodex.databinding.ActivityPhotoPickerBinding
import state.PhotoPickerState

/**
 * The in-app photo picker (devices below Android 11): the device's albums, then an album's images; the
 * picked image goes through the crop screen, whose result (photo urls and crop rectangles) is this
 * screen's result. Back from an album returns to the albums.
 */
class PhotoPickerActivity : MviActivity() {

    /**
     * Must be assigned before onCreate sets the album adapter, because that first read of the lazy
     * adapter passes this loader in; an unset value throws UninitializedPropertyAccessException.
     */
    lateinit var imageLoader: BaseImageLoader

    private val viewModel: PhotoPickerViewModel by viewModels()
    private lateinit var list: RecyclerView
    /**
     * Created on first use, once per activity instance; the image adapter is only built when the
     * first album is selected.
     */
    private val albumAdapter by lazy { AlbumPickerAdapter(this, viewModel, imageLoader) }
    private val imageAdapter by lazy { DeviceImagePickerAdapter(this, viewModel, imageLoader) }

    /**
     * Registered as a field, before the activity starts, as the Activity Result API requires. A
     * denial finishes without calling setResult, so the caller gets RESULT_CANCELED.
     */
    private val readPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) viewModel.loadAlbums() else finish()
    }

    /**
     * A crop result other than RESULT_OK leaves the picker open on the current image list, so
     * another image can be picked.
     */
    private val crop = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The crop screen's data intent is passed through unchanged.
            setResult(Activity.RESULT_OK, result.data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityPhotoPickerBinding = DataBindingUtil.setContentView(this, R.layout.activity_photo_picker)
        // The layout's root must itself be the RecyclerView, or this cast throws.
        list = binding.root as RecyclerView
        list.layoutManager = GridLayoutManager(this, 3)
        list.adapter = albumAdapter
        viewModel.photoPickerState.observe(this) { onPickerState(it) }
        val permission = Manifest.permission.READ_EXTERNAL_STORAGE
        // With permission already granted, no request is shown and the albums load directly.
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            viewModel.loadAlbums()
        } else {
            readPermission.launch(permission)
        }
    }

    /**
     * Initial does nothing; the list stays empty until albums arrive.
     */
    private fun onPickerState(state: PhotoPickerState) {
        when (state) {
            is PhotoPickerState.AlbumsLoaded -> albumAdapter.setAlbums(state.albums)
            is PhotoPickerState.AlbumSelected -> {
                title = state.albumName
                imageAdapter.setImages(state.images)
                // Swapping in the image adapter is what onBackPressed checks to go back to the
                // albums.
                list.adapter = imageAdapter
            }
            is PhotoPickerState.FileImageSelected ->
                crop.launch(PhotoCropActivityV2.createIntent(this, arrayListOf(state.fileImage.path)))
            is PhotoPickerState.Initial -> Unit
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Identity check: inside an album, back restores the album adapter (the title stays the
        // album's name); on the album list it closes the screen.
        if (list.adapter === imageAdapter) list.adapter = albumAdapter else super.onBackPressed()
    }

    /**
     * Both MVI hooks do nothing here; the screen is driven only by the photoPickerState observer.
     */
    override fun handleState(state: MviState) = Unit

    override fun handleCommand(command: MviCommand) = Unit

    companion object {
        /**
         * Lets Java callers use PhotoPickerActivity.newIntent(activity) without the Companion
         * qualifier.
         */
        @JvmStatic
        fun newIntent(activity: Activity): Intent = Intent(activity, PhotoPickerActivity::class.java)
    }
}
