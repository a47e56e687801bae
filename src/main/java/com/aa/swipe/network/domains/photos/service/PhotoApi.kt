/*
 * Retrofit interface for the user photo calls: listing the photos of users, uploading, deleting
 * one or many, and reordering. PhotoService wraps each call in execute.
 */
package com.aa.swipe.network.domains.photos.service

import com.aa.swipe.network.legacy.photos.ReorderUserPhotosPutRequest
import com.aa.swipe.network.legacy.photos.UserPhotosV2CollectionResponse
import com.aa.swipe.network.legacy.photos.UserPhotosV2PostRequestItem
import com.aa.swipe.network.legacy.photos.UserPhotosV2PostResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PhotoApi {
    /**
     * Retrofit sends a query list as one userIds parameter per non-null element, so null ids are
     * dropped.
     */
    @GET("/api/photos")
    suspend fun getPhotos(
        @Query("userIds") userIds: List<String?>,
        @Query("includeCaptions") includeCaptions: Boolean,
        @Query("includePending") includePending: Boolean,
    ): Response<UserPhotosV2CollectionResponse>

    @POST("/api/photos")
    suspend fun postPhotos(@Body photos: List<UserPhotosV2PostRequestItem>): Response<UserPhotosV2PostResponse>

    @DELETE("/api/photos/{imageId}")
    suspend fun deletePhoto(@Path("imageId") imageId: String): Response<Void>

    /**
     * Deletes several photos in one call, with each id as its own imageIds parameter.
     */
    @DELETE("/api/photos")
    suspend fun deletePhotos(@Query("imageIds") imageIds: List<String>): Response<Void>

    /**
     * Reordering is a PUT on the collection path.
     */
    @PUT("/api/photos")
    suspend fun reorderPhotos(@Body request: ReorderUserPhotosPutRequest): Response<Void>
}
