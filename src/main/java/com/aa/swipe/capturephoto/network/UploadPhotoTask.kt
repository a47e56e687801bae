/*
 * Turns a list of image URIs into one batch photo upload. Each image is scaled, rotated, searched
 * for a face crop, and encoded, then packed into a request item with its main crop and face crop.
 * setUploadParams stores the rotation and the photo to replace, so it must run before uploadPhotos
 * for them to apply. A failed response is logged and returned unchanged. A successful one also
 * deletes the replaced photo through the optional repository.
 */
package com.aa.swipe.capturephoto.network

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import androidx.core.net.toUri
import com.aa.swipe.network.legacy.photos.UserPhotosV2PhotoCropCoordinates
import com.aa.swipe.network.legacy.photos.UserPhotosV2PostRequestItem
import com.aa.swipe.network.legacy.photos.UserPhotosV2PostResponse
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.photo.FaceCropper
import com.aa.swipe.photo.repo.PhotoRepository
import com.aa.swipe.analytics.util.ImageUtil
import photosource.PhotoImageSource
import logging.Logger
import app.upload.PhotoUploadRequest
import java.io.File

class UploadPhotoTask(
    private val uploadPhotoRequestV2: PhotoUploadRequest,
    private val imageUtilV2: ImageUtil,
    private val photosRepo: PhotoRepository? = null,
) {
    private var uploadStart: Long = 0
    private var imageUrl: String? = null
    private var mainCrop: Rect? = null
    /**
     * Passed to getScaledBitmap for every item; it stays 0 until setUploadParams sets it.
     */
    private var rotation = 0
    private var fbUserId: String? = null
    /**
     * This photo is deleted only after a successful upload, and the value stays set for later
     * uploads on the same instance.
     */
    private var photoIdToReplace: String? = null

    suspend fun uploadPhotos(
        context: Context,
        uriList: List<String>?,
        mainRectList: List<Rect>,
        photoImageSource: PhotoImageSource,
        isUserPhotoListEmpty: Boolean,
    ): ApiResponse<UserPhotosV2PostResponse> {
        val items = mutableListOf<UserPhotosV2PostRequestItem>()

        // A null uriList skips the loop, so upload is still called, with an empty item list.
        uriList?.forEachIndexed { index, uriString ->
            val fileSize = imageUtilV2.getScaledSize(context.contentResolver, uriString, MAX_IMAGE_SIZE)
            scaledPath = imageUtilV2.getScaledPath(context, uriString)
            // Only index 0 is main, and only when the user has no photos yet; with an empty list,
            // items 0 and 1 give true and false.
            val isMain = isFirstUpload(isUserPhotoListEmpty, index)

            val bitmapToCrop = imageUtilV2.getScaledBitmap(
                context.contentResolver,
                uriString,
                scaledPath,
                fileSize,
                rotation
            )

            // mainRectList needs an entry for every URI index, or this throws
            // IndexOutOfBoundsException.
            val mainCropAtIndex = mainRectList[index]
            val chosenCrop = chooseCropRect(context, bitmapToCrop, mainCropAtIndex)

            val uri = when {
                scaledPath?.startsWith("file:///data") == true -> scaledPath!!.toUri()
                scaledPath?.startsWith(CONTENT_PATH) == true -> scaledPath!!.toUri()
                else -> Uri.fromFile(scaledPath?.let { File(it) })
            }

            val encodedFile = imageUtilV2.encodeFile(uri)
            // cropCoordinates carries the caller's main crop, while facialCrop carries the
            // detected or default face square.
            val cropCoordinates = cropCoordinatesAt(mainRectList, index)
            val facialCrop = cropCoordinates(chosenCrop)
            items.add(
                UserPhotosV2PostRequestItem(
                    isMain, "", encodedFile, "", photoImageSource, cropCoordinates, facialCrop
                )
            )
        }

        // Every item goes out in one request, so the whole batch gets one shared response.
        val response = uploadPhotoRequestV2.upload(items)
        return handleUploadResponse(response)
    }

    private suspend fun handleUploadResponse(
        response: ApiResponse<UserPhotosV2PostResponse>,
    ): ApiResponse<UserPhotosV2PostResponse> {
        // On failure the replaced photo is kept, so nothing is lost when the upload did not land.
        if (!response.isSuccessful) {
            Logger.logException(
                Exception(
                    "UploadPhotoTask Error - ${response.error?.message}"
                )
            )
            return response
        }
        Logger.log("UploadPhotoTask Success")
        // A successful upload replaces the previous photo, if one was given
        photoIdToReplace?.let { id ->
            photosRepo?.deletePhoto(id)
        }
        return response
    }

    /**
     * Face detection is tried first, and defaultCropRect is used only when it returns null.
     */
    private fun chooseCropRect(
        context: Context,
        bitmap: Bitmap?,
        mainCrop: Rect?,
    ): Rect = FaceCropper.findFaceCropRect(context, bitmap, mainCrop)
        ?: defaultCropRect(bitmap, mainCrop)

    // Square centred on the main crop, or on the bitmap when there is no main crop
    private fun defaultCropRect(bitmap: Bitmap?, mainCrop: Rect?): Rect {
        val centerX = mainCrop?.let { it.left + it.width() / 2 }
            ?: bitmap?.let { it.width / 2 } ?: 0
        val centerY = mainCrop?.let { it.top + it.height() / 2 }
            ?: bitmap?.let { it.height / 2 } ?: 0
        val size = (mainCrop?.width() ?: bitmap?.width ?: 0) / 2

        return Rect(
            centerX - size / 2,
            centerY - size / 2,
            centerX + size / 2,
            centerY + size / 2
        )
    }

    /**
     * Copies the rect at the index as left, top, width and height; a null list yields an all-zero
     * box.
     */
    private fun cropCoordinatesAt(
        mainRectList: List<Rect>?,
        index: Int,
    ): UserPhotosV2PhotoCropCoordinates = if (mainRectList != null) {
        UserPhotosV2PhotoCropCoordinates(
            x = mainRectList[index].left,
            y = mainRectList[index].top,
            width = mainRectList[index].width(),
            height = mainRectList[index].height()
        )
    } else {
        UserPhotosV2PhotoCropCoordinates(x = 0, y = 0, width = 0, height = 0)
    }

    /**
     * The same conversion as cropCoordinatesAt, but for a single rect, with zeros when it is null.
     */
    private fun cropCoordinates(faceRect: Rect?): UserPhotosV2PhotoCropCoordinates =
        if (faceRect != null) {
            UserPhotosV2PhotoCropCoordinates(
                x = faceRect.left,
                y = faceRect.top,
                width = faceRect.width(),
                height = faceRect.height()
            )
        } else {
            UserPhotosV2PhotoCropCoordinates(x = 0, y = 0, width = 0, height = 0)
        }

    /**
     * These values are only stored here and are read when uploadPhotos and its response handling
     * run later.
     */
    fun setUploadParams(
        imageUrl: String?,
        mainCrop: Rect?,
        rotation: Int,
        fbUserId: String?,
        photoIdToReplace: String?,
    ) {
        this.imageUrl = imageUrl
        this.mainCrop = mainCrop
        this.rotation = rotation
        this.fbUserId = fbUserId
        this.photoIdToReplace = photoIdToReplace
    }

    /**
     * Holds the scaled copy of the current item; it is overwritten on each pass before being read.
     */
    private var scaledPath: String? = null

    private fun isFirstUpload(
        isUserPhotoListEmpty: Boolean,
        index: Int,
    ): Boolean = isUserPhotoListEmpty && index == 0

    companion object {
        private const val CONTENT_PATH = "content://media/"
        /**
         * 2048 is the limit passed to getScaledSize for each image.
         */
        private const val MAX_IMAGE_SIZE = 2 * 1024
    }
}
