/*
 * Holds the state for a photo crop screen. It decodes a list of image URIs, drops those whose size
 * is rejected, and keeps one crop rectangle per accepted photo. loadPhotos appends each accepted
 * photo's rectangle and location in step, and currentThumbnailIndex selects a position in both
 * lists. User actions go through handleAction, which turns each into a command for the view.
 * Photos must be loaded before crop rectangles are read for an index, since those reads index
 * cropRectLists directly.
 */
package app.photocrop

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import androidx.lifecycle.MutableLiveData
import logging.Logger
import app.upload.PhotoUploadRequest
import com.aa.swipe.core.AppConfig
import com.aa.swipe.cropphoto.model.PhotoCropAction
import com.aa.swipe.cropphoto.model.PhotoCropCommand
import com.aa.swipe.cropphoto.model.PhotoCropState
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.analytics.util.ImageUtil
import com.aa.swipe.util.LiveDataUtils
import java.io.File
import java.io.IOException

class PhotoCropViewModel(
    private val uploadPhotoRequestV2: PhotoUploadRequest,
    private val imageUtilV2: ImageUtil
) : MviViewModel<PhotoCropState>(
    PhotoCropState.Loading
) {
    /**
     * Maps each action to its matching command; InvalidBitmapSizeAction forwards the number of
     * photos rejected by size.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is PhotoCropAction.DoneAction -> {
                sendCommand(PhotoCropCommand.DoneCommand)
            }

            is PhotoCropAction.CancelAction -> {
                sendCommand(PhotoCropCommand.CancelCommand)
            }

            is PhotoCropAction.InvalidBitmapSizeAction -> {
                sendCommand(PhotoCropCommand.InvalidBitmapSizeCommand(action.count))
            }
        }
    }

    /**
     * Starts at 0, so the first photo counts as selected before any thumbnail is chosen.
     */
    val currentThumbnailIndex = MutableLiveData(0)

    val photos = MutableLiveData<List<String>>()

    private val count = MutableLiveData<String>()

    private val cropRectLists = arrayListOf<Rect>()

    init {
        // Loading is given as the initial state but is replaced as soon as the object is built.
        setState(PhotoCropState.Loaded())
    }

    fun getCount(): MutableLiveData<String> {
        return count
    }

    /**
     * Returns null only when no index is set; with an empty cropRectLists, index 0 throws
     * IndexOutOfBoundsException.
     */
    fun getCurrentCropRect(): Rect? {
        return currentThumbnailIndex.value?.let {
            cropRectLists[it]
        }
    }

    fun getCropRects(): List<Rect> {
        // Returns the backing list itself, so later loads and updateCropRect changes show through
        // it.
        return cropRectLists
    }

    fun getPhotoUris(): List<String>? {
        return photos.value
    }

    fun setCurrentThumbnailIndex(thumbnailIndex: Int) {
        LiveDataUtils.set(currentThumbnailIndex, thumbnailIndex)
        // Recomputes the count label after storing the new index.
        updateCountText()
    }

    // Images whose size is invalid are skipped and reported by count afterwards
    fun loadPhotos(uriList: List<String>?) {
        // Counts only photos rejected by isInvalidSize; photos that fail to decode are not
        // counted.
        var counter = 0
        val validUriList = arrayListOf<String>()
        uriList?.forEach {
            // On API 30 and up, the string is parsed as a URI and decoded with ImageDecoder
            // through the content resolver. Older versions treat it as a file path and decode it
            // with BitmapFactory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val bitmap: Bitmap? = try {
                    ImageDecoder.decodeBitmap(
                        ImageDecoder.createSource(AppConfig.getInstance().contentResolver, Uri.parse(it))
                    )
                } catch (e: IOException) {
                    // A failed decode is logged and yields null, so the photo is left out without
                    // being counted.
                    Logger.logError(getTag(), e, e.message ?: "")
                    null
                }

                bitmap?.let { orientationCorrected ->
                    if (imageUtilV2.isInvalidSize(orientationCorrected.width, orientationCorrected.height)) {
                        counter++
                        return@let
                    }
                    val cropRect =
                        imageUtilV2.getCropRect(AppConfig.getInstance().contentResolver, orientationCorrected.width, orientationCorrected.height, it)
                    var filePath = it
                    // For a nonzero orientation, the bitmap goes to saveBitmap, and that result's
                    // string replaces the original URI.
                    if (imageUtilV2.getOrientation(it) != 0) {
                        filePath = imageUtilV2.saveBitmap(orientationCorrected).toString()
                    }
                    // The rectangle and location are appended together, so index i in
                    // cropRectLists pairs with index i in the photo list.
                    cropRectLists.add(cropRect)
                    validUriList.add(filePath)
                }
            } else {
                imageUtilV2.correctOrientation(
                    BitmapFactory.decodeFile(File(it).absolutePath),
                    Uri.fromFile(File(it)).toString(),
                    AppConfig.getInstance().contentResolver
                )?.let { orientationCorrected ->
                    if (imageUtilV2.isInvalidSize(orientationCorrected.width, orientationCorrected.height)) {
                        counter++
                        return@let
                    }
                    val cropRect =
                        imageUtilV2.getCropRect(AppConfig.getInstance().contentResolver, orientationCorrected.width, orientationCorrected.height, it)
                    var filePath = it
                    if (imageUtilV2.getOrientation(it) != 0) {
                        filePath = imageUtilV2.saveBitmap(orientationCorrected).toString()
                    } else {
                        filePath = Uri.fromFile(File(it)).toString()
                    }
                    cropRectLists.add(cropRect)
                    validUriList.add(filePath)
                }
            }
        }
        // photos is replaced only when at least one photo passed, so an all-rejected batch leaves
        // the previous list in place.
        if (validUriList.isNotEmpty()) LiveDataUtils.set(photos, validUriList.toList())
        // For example, 5 URIs with 2 rejected by size dispatch InvalidBitmapSizeAction(2).
        if (counter > 0) dispatch(PhotoCropAction.InvalidBitmapSizeAction(counter))
    }

    /**
     * The label is one-based: index 0 with 3 photos gives "1 of 3", and a null or empty photo list
     * clears it.
     */
    fun updateCountText() {
        if (photos.value?.isEmpty() == false) {
            LiveDataUtils.set(count, "${currentThumbnailIndex.value?.plus(1)} of ${photos.value?.size}")
        } else {
            LiveDataUtils.set(count, "")
        }
    }

    /**
     * Does nothing when no index is set or no rectangles exist yet.
     */
    fun updateCropRect(rect: Rect) {
        currentThumbnailIndex.value?.let { index ->
            if (cropRectLists.isNotEmpty()) {
                cropRectLists[index] = rect
            }
        }
    }
}
