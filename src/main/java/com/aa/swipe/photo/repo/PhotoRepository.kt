/*
 * Wraps the photo service calls for fetching, deleting, reordering and saving photos, and returns
 * each service response to the caller unchanged. Each call that changes photos passes its response
 * to refreshOnSuccess before returning it, so the communities data source is touched only after a
 * successful change. Fetching skips that step.
 */
package com.aa.swipe.photo.repo

import com.elvodex.communities.domain.PendingEventProvider
import com.aa.swipe.network.legacy.photos.ReorderUserPhotosPutRequest
import com.aa.swipe.network.legacy.photos.UserPhotosV2CollectionResponse
import com.aa.swipe.network.legacy.photos.UserPhotosV2PostRequestItem
import com.aa.swipe.network.legacy.photos.UserPhotosV2PostResponse
import com.aa.swipe.network.domains.photos.service.PhotoService
import com.aa.swipe.network.retrofit.ApiResponse

open class PhotoRepository(
    private val photoService: PhotoService,
    private val communitiesUserDataSource: PendingEventProvider
) {

    suspend fun deletePhoto(imageId: String): ApiResponse<Void> {
        // apply runs refreshOnSuccess for its side effect and still hands the service's own
        // response back to the caller.
        return photoService.deletePhoto(imageId).apply {
            refreshOnSuccess(this)
        }
    }

    suspend fun fetchPhotos(userIds: List<String?>, includeCaptions: Boolean, includePending: Boolean): ApiResponse<UserPhotosV2CollectionResponse> {
        return photoService.getPhotos(userIds, includeCaptions, includePending)
    }

    suspend fun deletePhotos(imageIds: List<String>): ApiResponse<Void> {
        return photoService.deletePhotos(imageIds).apply {
            refreshOnSuccess(this)
        }
    }

    /** The first id becomes the primary photo, the rest follow in the given order. */
    suspend fun reorderPhotos(imageIds: List<String>): ApiResponse<Void> {
        // For ids [a, b, c] the request gets a as the first value and [b, c] as the rest; an empty
        // list sends null and an empty list instead of throwing.
        return photoService.reorderPhotos(ReorderUserPhotosPutRequest(imageIds.firstOrNull(), imageIds.drop(1))).apply {
            refreshOnSuccess(this)
        }
    }

    // Notifies the communities user data source after a successful photo change.
    fun refreshOnSuccess(response: ApiResponse<*>) {
        // A failed response leaves the data source alone.
        if (response.isSuccessful) {
            communitiesUserDataSource.eventSource
        }
    }

    suspend fun savePhotos(photos: List<UserPhotosV2PostRequestItem>): ApiResponse<UserPhotosV2PostResponse> {
        return photoService.postPhotos(photos).apply {
            refreshOnSuccess(this)
        }
    }

}
