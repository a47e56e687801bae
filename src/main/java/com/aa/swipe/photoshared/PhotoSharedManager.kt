/*
 * Defines the photo operations a screen uses: uploading picked images with their crop rects,
 * turning a numeric media selection option into an image source, loading a user's photos,
 * submitting photos and deleting one by its list position. Most operations return nullable
 * results, so callers must handle a missing response.
 */
package com.aa.swipe.photoshared

import photosource.PhotoImageSource
import android.content.Context
import android.graphics.Rect
import com.aa.swipe.model.User
import com.aa.swipe.network.legacy.photos.UserPhotosV2GetResponse
import com.aa.swipe.network.legacy.photos.UserPhotosV2PostResponse
import com.aa.swipe.network.retrofit.ApiResponse
import java.util.ArrayList

interface PhotoSharedManager {

    suspend fun uploadPhotos(
        context: Context,
        uriList: List<String>?,
        mainRectList: List<Rect>,
        photoImageSource: PhotoImageSource,
        isUserPhotoListEmpty: Boolean
    )

    /**
     * In the implementation, 0 maps to the camera source and every other value maps to the default
     * source.
     */
    fun toPhotoImageSource(mediaSelectionOption: Int): PhotoImageSource

    /**
     * In the implementation, a null user means the signed-in user.
     */
    suspend fun getUserPhotos(user: User?): List<UserPhotosV2GetResponse>?

    suspend fun submitPhotos(
        photos: List<String>?,
        cropRectLists: ArrayList<Rect>,
        photoIdToReplace: String?,
        mediaSelectionOption: Int
    ): ApiResponse<UserPhotosV2PostResponse>?

    suspend fun deletePhotoAt(photoList: List<UserPhotosV2GetResponse?>?, position: Int): ApiResponse<Void>?

}
