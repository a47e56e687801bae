/*
 * Wraps each PhotoApi call in execute and returns an ApiResponse, passing the arguments straight
 * through. Only the upload sets isNeedRetry; reading, deleting and reordering use plain execute.
 */
package com.aa.swipe.network.domains.photos.service

import com.aa.swipe.network.legacy.photos.ReorderUserPhotosPutRequest
import com.aa.swipe.network.legacy.photos.UserPhotosV2CollectionResponse
import com.aa.swipe.network.legacy.photos.UserPhotosV2PostRequestItem
import com.aa.swipe.network.legacy.photos.UserPhotosV2PostResponse
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseApiRepository
import com.squareup.moshi.Moshi
import javax.inject.Provider

class PhotoService(
    api: Provider<PhotoApi>,
    moshi: Moshi,
) : BaseApiRepository<PhotoApi>(api, moshi) {
    /**
     * userIds may hold nulls; they are passed on as they are, and Retrofit leaves them out of the
     * query.
     */
    suspend fun getPhotos(userIds: List<String?>, includeCaptions: Boolean, includePending: Boolean): ApiResponse<UserPhotosV2CollectionResponse> =
        execute { api.getPhotos(userIds, includeCaptions, includePending) }

    suspend fun postPhotos(photos: List<UserPhotosV2PostRequestItem>): ApiResponse<UserPhotosV2PostResponse> =
        execute(isNeedRetry = true) { api.postPhotos(photos) }

    /**
     * Deletes one image; deletePhotos removes several in a single request.
     */
    suspend fun deletePhoto(imageId: String): ApiResponse<Void> = execute { api.deletePhoto(imageId) }

    suspend fun deletePhotos(imageIds: List<String>): ApiResponse<Void> = execute { api.deletePhotos(imageIds) }

    suspend fun reorderPhotos(request: ReorderUserPhotosPutRequest): ApiResponse<Void> = execute { api.reorderPhotos(request) }
}
