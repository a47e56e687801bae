package com.aa.swipe.communities.repositories

import java.io.File
import androidx.paging.PagingSource
import app.community2.CommunitiesPhotoPreview

/**
 * Repository for handling photos
 */
interface PhotoCacheRepository {

    /**
     * Downloads a photo
     * @return File object representing the downloaded photo
     */
    suspend fun downloadPhoto(): File?

    /**
     * Returns a cached photo
     * @return File object representing the cached photo
     */

    suspend fun getCachedPhoto(): File?

    /**
     * Clears the cache of photos
     */
    suspend fun clearCache()

    /**
     * Returns a paging source for paging photo previews
     * @return Paging source for photo previews
     */
    fun getPhotoPagingSource(): PagingSource<Int, CommunitiesPhotoPreview>

}
