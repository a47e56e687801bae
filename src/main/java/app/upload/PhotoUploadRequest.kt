/*
 * Posts a batch of photo items through PhotoService in one call and returns its ApiResponse
 * unchanged.
 */
package app.upload

import com.aa.swipe.network.domains.photos.service.PhotoService
import com.aa.swipe.network.legacy.photos.UserPhotosV2PostRequestItem
import com.aa.swipe.network.legacy.photos.UserPhotosV2PostResponse
import com.aa.swipe.network.retrofit.ApiResponse

/** Sends cropped photos to the user's profile. */
class PhotoUploadRequest(private val photoService: PhotoService) {
    /**
     * Suspends until the service call finishes; it adds no retry, splitting or error mapping.
     */
    suspend fun upload(items: List<UserPhotosV2PostRequestItem>): ApiResponse<UserPhotosV2PostResponse> =
        photoService.postPhotos(items)
}
