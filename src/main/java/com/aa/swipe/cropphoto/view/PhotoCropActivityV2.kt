/*
 * Screen that crops a list of photos, given as URI strings in the launch intent, and returns the
 * photo URIs with their crop rectangles as its result. On every resume the view model loads the
 * list. Each image that finishes loading gets its stored crop rectangle from the view model, and
 * each overlay move writes the new rectangle back. Commands from the view model close the screen,
 * build the result, or warn about photos that are too small. hasDismissedInvalidPhotosDialog is
 * shared between the dialog handler and the command handler.
 */
package com.aa.swipe.cropphoto.view

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.photocrop.PhotoCropViewModel
import com.aa.swipe.R
import com.aa.swipe.cropphoto.model.PhotoCropCommand
import com.aa.swipe.image.BaseImageLoader
import com.aa.swipe.mvi.vm.MviCommand
import com.canhub.cropper.CropImageView
import com.elvodex.databinding.CropPhotosBinding
import events.AnalyticsEventBuilder
import kotlinx.coroutines.launch

class PhotoCropActivityV2 : PhotoCropActivityBase(), CropImageView.OnSetImageUriCompleteListener,
    CropImageView.OnSetCropOverlayMovedListener {

    override val TAG: String = "PhotoCropActivityV2"

    /**
     * Scoped to this activity by viewModels(); it is also bound into the layout and handed to the
     * base class through onRegisterViewModels.
     */
    private val viewModel: PhotoCropViewModel by viewModels()

    lateinit var imageLoader: BaseImageLoader

    /**
     * The first read of binding inflates the layout and sets it as the content view, so the first
     * access in onCreate decides when the view appears.
     */
    private val binding: CropPhotosBinding by lazy {
        DataBindingUtil.setContentView<CropPhotosBinding>(this, R.layout.crop_photos)
    }

    /**
     * Set once the user confirms the too-small dialog; after that, later InvalidBitmapSizeCommands
     * show no dialog.
     */
    private var hasDismissedInvalidPhotosDialog: Boolean = false

    companion object {
        private const val URI_LIST = "uriList"
        fun createIntent(context: Context, uriList: ArrayList<String>): Intent {
            val intent = Intent(context, PhotoCropActivityV2::class.java)
            // The list is stored under URI_LIST, the same key onResume reads it from.
            intent.putStringArrayListExtra(URI_LIST, uriList)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        binding.cropImageView.setOnSetImageUriCompleteListener(this)
        binding.cropImageView.setOnSetCropOverlayMovedListener(this)
    }

    override fun onSetImageUriComplete(view: CropImageView, uri: Uri, error: Exception?) {
        // Puts the view model's stored rectangle on each newly loaded image, whatever the error
        // argument is.
        binding.cropImageView.cropRect = viewModel.getCurrentCropRect()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only after creation, so loadPhotos gets the same list
        // again whenever the screen returns to the foreground.
        viewModel.loadPhotos(intent.getStringArrayListExtra(URI_LIST))
        viewModel.updateCountText()
    }

    override fun onRegisterViewModels(): List<PhotoCropViewModel> {
        return listOf(viewModel)
    }

    override fun handleCommand(command: MviCommand) {
        if (command is PhotoCropCommand.CancelCommand) {
            finish()
        } else if (command is PhotoCropCommand.DoneCommand) {
            // The result is built in a coroutine tied to this activity's lifecycle and finishes
            // the screen only after setResult.
            lifecycleScope.launch {
                val intent = Intent()
                intent.putStringArrayListExtra(
                    "extraPhotoUrls",
                    viewModel.getPhotoUris()?.let { ArrayList(it) }
                )
                intent.putParcelableArrayListExtra(
                    "extraPhotoCrop",
                    ArrayList(viewModel.getCropRects())
                )
                setResult(RESULT_OK, intent)
                finish()
            }
        } else if (command is PhotoCropCommand.InvalidBitmapSizeCommand) {
            // Requires both a positive count and no earlier confirmation, so a count of 0 or a
            // second warning shows nothing.
            if (command.invalidPhotoCount > 0 && !hasDismissedInvalidPhotosDialog) {
                showInvalidPhotoDialog(command.invalidPhotoCount)
            }
        }
    }

    private fun onInvalidDialogConfirm(activity: PhotoCropActivityV2, di: DialogInterface, which: Int) {
        // Close the screen when no valid photos are left to crop.
        if (activity.viewModel.photos.value?.isEmpty() != false) {
            activity.finish()
        }
        di.dismiss()
        // Set after dismissal, so later size warnings are suppressed even when the screen stays
        // open.
        activity.hasDismissedInvalidPhotosDialog = true
    }

    fun showInvalidPhotoDialog(invalidPhotoCount: Int?) {
        // The analytics event is sent before the dialog is built, so it is counted even for a
        // fallback message.
        eventTrackingManager.dispatchEvent(
            AnalyticsEventBuilder()
                .setEventType("PHOTO_TOO_SMALL")
                .build()
        )

        val builder = AlertDialog
            .Builder(this)
            .setCancelable(false)

        // These numbers are only formatted into the message strings here.
        val minWidth = 300
        val minHeight = 450

        // Example: a count of 1 with photos left gives the singular message2, and a count of 3
        // gives the plural text with 3. A count of 1 with no photos left, or a null count, falls
        // to the last branch.
        if (invalidPhotoCount != null && invalidPhotoCount == 1 && !viewModel.photos.value.isNullOrEmpty()) {
            builder.setTitle(resources.getString(R.string.profile_error))
            builder.setMessage(
                resources.getString(
                    R.string.photo_too_small_error_message2,
                    minWidth,
                    minHeight
                )
            )
        } else if (invalidPhotoCount != null && invalidPhotoCount > 1) {
            builder.setTitle(resources.getString(R.string.profile_error_plural))
            builder.setMessage(
                resources.getString(
                    R.string.photo_too_small_several,
                    invalidPhotoCount,
                    minWidth,
                    minHeight
                )
            )
        } else {
            builder.setTitle(resources.getString(R.string.profile_error))
            builder.setMessage(
                resources.getString(
                    R.string.photo_too_small_error_message,
                    minWidth,
                    minHeight
                )
            )
        }

        builder.setPositiveButton(
            resources.getString(R.string.btn_ok),
        ) { di: DialogInterface, which: Int -> this.onInvalidDialogConfirm(this, di, which) }
        builder.show()
    }

    override fun onCropOverlayMoved(rect: Rect?) {
        if (rect == null) {
            return
        }

        // The overlay's rect argument is not used; the view's own cropRect is read instead, and
        // nothing is stored when it is null.
        val cropRect = binding.cropImageView.cropRect ?: return
        viewModel.updateCropRect(cropRect)
    }
}
