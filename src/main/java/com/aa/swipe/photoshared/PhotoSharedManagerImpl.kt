/*
 * Runs photo uploads, loading, submission and deletion for a screen by combining the photo
 * repository, the profile repository and upload tasks. uploadPhotos runs the injected upload task
 * on the IO dispatcher inside the given scope and waits for it to finish. submitPhotos instead
 * builds a new task for each call, sets it up from the first photo and crop, then uploads the
 * whole list. The nested factory supplies the scope when the object is created.
 */
package com.aa.swipe.photoshared

import photosource.PhotoImageSource
import app.upload.PhotoUploadRequest
import kotlinx.coroutines.Dispatchers
import android.content.Context
import android.graphics.Rect
import com.aa.swipe.capturephoto.network.UploadPhotoTask
import com.aa.swipe.core.AppConfig
import com.aa.swipe.model.User
import com.aa.swipe.network.legacy.photos.UserPhotosV2GetResponse
import com.aa.swipe.network.legacy.photos.UserPhotosV2PostResponse
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.analytics.util.ImageUtil
import com.aa.swipe.photo.repo.PhotoRepository
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class PhotoSharedManagerImpl(
    private val viewModelScope: CoroutineScope,
    private val photosRepo: PhotoRepository,
    private val profileRepo: ProfileRepository,
    private val uploadPhotoRequestV2: PhotoUploadRequest,
    private val imageUtilV2: ImageUtil,
    private val externalPhotoUploadTaskV2: UploadPhotoTask
) : PhotoSharedManager {

    override suspend fun uploadPhotos(
        context: Context,
        uriList: List<String>?,
        mainRectList: List<Rect>,
        photoImageSource: PhotoImageSource,
        isUserPhotoListEmpty: Boolean,
    ) {
        // Because async is awaited right away, the call suspends until the upload ends. Exceptions
        // thrown by the upload are rethrown at await, and cancelling the scope cancels the upload.
        viewModelScope.async(Dispatchers.IO) {
            // This shadows the context parameter, so the upload always receives the application
            // context, whatever the caller passes.
            val context = AppConfig.getInstance().applicationContext
            externalPhotoUploadTaskV2.uploadPhotos(context, uriList, mainRectList, photoImageSource, isUserPhotoListEmpty)
        }.await()
    }

    override fun toPhotoImageSource(mediaSelectionOption: Int): PhotoImageSource =
        if (mediaSelectionOption == 0) PhotoImageSource.Camera else PhotoImageSource.Default

    override suspend fun getUserPhotos(user: User?): List<UserPhotosV2GetResponse>? {
        // When user is null, the self user is loaded with true. If that load has no data, the id
        // list ends up holding a single null.
        val userId = user ?: profileRepo.loadSelfUser(true).data
        val userIds = listOf(userId?.id)
        // Captions are not requested, but pending photos are.
        val response = photosRepo.fetchPhotos(userIds, false, true)
        // Returns null when the response has no data or no items.
        return response.data?.items?.toList()
    }

    override suspend fun submitPhotos(
        photos: List<String>?,
        cropRectLists: ArrayList<Rect>,
        photoIdToReplace: String?,
        mediaSelectionOption: Int,
    ): ApiResponse<UserPhotosV2PostResponse>? {
        val source = toPhotoImageSource(mediaSelectionOption)

        val photoUploadTaskV2 = UploadPhotoTask(
            uploadPhotoRequestV2,
            imageUtilV2,
            photosRepo
        ).apply {
            // A null photos list gives a null imageUrl. An empty photos list, or an empty
            // cropRectLists, throws IndexOutOfBoundsException here.
            setUploadParams(
                imageUrl = photos?.get(0),
                mainCrop = cropRectLists[0],
                rotation = 0,
                fbUserId = null,
                photoIdToReplace = photoIdToReplace
            )
        }

        // The last argument is always true here. The injected upload fills that same position with
        // isUserPhotoListEmpty.
        return photoUploadTaskV2.uploadPhotos(
            AppConfig.getInstance().applicationContext,
            photos,
            cropRectLists,
            source,
            true
        )
    }

    /**
     * Returns null without calling the repository when the list, the element or its id is null. A
     * position outside the list throws.
     */
    override suspend fun deletePhotoAt(photoList: List<UserPhotosV2GetResponse?>?, position: Int): ApiResponse<Void>? =
        photoList?.get(position)?.id?.let { photosRepo.deletePhoto(it) }

    interface PhotoSharedManagerFactory {
        fun create(viewModelScope: CoroutineScope): PhotoSharedManagerImpl
    }
}
