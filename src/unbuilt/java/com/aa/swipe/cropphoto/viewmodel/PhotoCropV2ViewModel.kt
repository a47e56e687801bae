package com.aa.swipe.cropphoto.viewmodel

import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import androidx.lifecycle.MutableLiveData
import upload.UploadPhotoRequest
import com.aa.swipe.core.AppContextProvider
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.util.ImageUtil
import com.aa.swipe.util.LiveDataUtils
import logging.Logger
import java.io.File
import java.io.IOException
import photocrop.PhotoCropEffect
import photocrop.PhotoCropIntent
import photocrop.PhotoCropState

/**
 * ViewModel for a screen that allows photos to be cropped.
 * Maintains a list of photos and cropping information for each.
 */
class PhotoCropV2ViewModel(
    private val uploadPhotoRequestV2: UploadPhotoRequest,
    private val imageUtilV2: ImageUtil
) : MviViewModel<PhotoCropState>(PhotoCropState.EmptyState) {
    /**
     * Starts at 0, so the first photo is selected by default.
     */
    val currentThumbnailIndex = MutableLiveData<Int>(0)
    val photos = MutableLiveData<List<String>>()
    val count = MutableLiveData<String>()

    // List of crop rectangles for each photo.
    private val cropRectLists = ArrayList<Rect>()

    // The list of the last load; the screen loads it again on each resume, keeping its crop rects.
    private var loadedUriList: List<String>? = null

    init {
        setState(PhotoCropState.InitialState())
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is PhotoCropIntent.LoadPhotosIntent -> {
                handleEffect(PhotoCropEffect.LoadPhotosEffect)
            }
            is PhotoCropIntent.ClearCropIntent -> {
                handleEffect(PhotoCropEffect.ClearCropEffect)
            }
            is PhotoCropIntent.PhotoAddedIntent -> {
                handleEffect(PhotoCropEffect.SelectThumbnailEffect(action.index))
            }
        }
    }

    fun getCropRects(): List<Rect> {
        return cropRectLists
    }

    fun getCurrentCropRect(): Rect? {
        // Throws if no rect exists at the current index. The index starts at 0 while the list
        // starts empty, so at least one photo must be loaded first.
        return currentThumbnailIndex.value?.let { cropRectLists[it] }
    }

    /**
     * Stores the given index as the currently selected photo.
     */
    fun selectThumbnail(thumbnailIndex: Int) {
        // The index is updated first so the count text reflects the new selection.
        LiveDataUtils.set(currentThumbnailIndex, thumbnailIndex)
        updateCountText()
    }

    fun getPhotoList(): List<String>? {
        return photos.value
    }

    /**
     * Adds a list of photos to be cropped.
     * Skips photos that cannot be decoded or whose size is not accepted.
     * @param uriList a list of the URI for each photo to be added
     */
    fun loadPhotos(uriList: List<String>?) {
        val photoList = ArrayList<String>()
        val rectList = ArrayList<Rect>()
        var skipCount = 0
        uriList?.forEach { uri ->
            val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Only IOException is caught. A failed decode yields null and the photo is
                // dropped.
                try {
                    val source = ImageDecoder.createSource(AppContextProvider.getContext().contentResolver, Uri.parse(uri))
                    ImageDecoder.decodeBitmap(source)
                } catch (e: IOException) {
                    Logger.error(logTag(), e, e.message ?: "")
                    null
                }
            } else {
                // Below R the string is treated as a file path, and decodeFile returns null when
                // decoding fails.
                val bitmap = BitmapFactory.decodeFile(File(uri).absolutePath)

                val newUri = Uri.fromFile(File(uri)).toString()
                imageUtilV2.adjustBitmap(bitmap, newUri, AppContextProvider.getContext().contentResolver)
            }

            // A null bitmap from a failed decode drops the photo without adding to skipCount.
            bitmap?.let {
                // Skip photos whose size is not accepted
                if (imageUtilV2.isUnsupportedSize(it.width, it.height)) {
                    skipCount++
                    return@forEach
                }

                // Generate the rectangle for cropping.
                val rect = imageUtilV2.getCropRect(
                    AppContextProvider.getContext().contentResolver,
                    it.width,
                    it.height,
                    uri
                )

                val photoType = imageUtilV2.getPhotoType(uri)
                val resultUri = if (photoType != 0) {
                    // The bitmap is saved again and the URI of the saved copy is used.
                    imageUtilV2.saveBitmap(it).toString()
                } else {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        Uri.fromFile(File(uri)).toString()
                    } else {
                        uri
                    }
                }

                // Rect and URI are appended together so the i-th rect belongs to the i-th photo
                // added in this call.
                rectList.add(rect)
                photoList.add(resultUri)
            }
        }

        // If every photo fails, the previous photo list is kept rather than cleared.
        if (photoList.isNotEmpty()) {
            if (uriList != loadedUriList) {
                loadedUriList = uriList?.toList()
                cropRectLists.clear()
                cropRectLists.addAll(rectList)
            }
            LiveDataUtils.set(photos, photoList.toList())
        }

        if (skipCount > 0) {
            // Reports only photos skipped for unsupported size, passing the count as the intent's
            // value.
            sendAction(PhotoCropIntent.PhotoAddedIntent(skipCount))
        }
    }

    fun updateCountText() {
        // Text is empty while there are no photos.
        LiveDataUtils.set(count, if (photos.value.isNullOrEmpty()) {
            ""
        } else {
            // The index is zero-based, so index 0 of 3 photos reads "1 of 3".
            val currentPosition = currentThumbnailIndex.value?.plus(1)
            val numPhotos = photos.value?.size
            "$currentPosition of $numPhotos"
        })
    }

    /**
     * Updates the cropping information of a photo.
     * @param rect the Rect representing the crop information of the currently selected photo.
     */
    fun updateCropRect(rect: Rect) {
        val index = currentThumbnailIndex.value
        // Ignored when no index is set or no rects are stored.
        if (index != null && cropRectLists.isNotEmpty()) {
            cropRectLists[index] = rect
        }
    }
}
