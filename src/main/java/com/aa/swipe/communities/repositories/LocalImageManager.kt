/*
 * Keeps one local image file for community photo capture and picks a photo paging source by
 * platform version. downloadPhoto drops any earlier file, then gets a new one from
 * CameraImageFileHelper and holds it as the cached photo until clearCache runs.
 */
package com.aa.swipe.communities.repositories

import kotlinx.coroutines.withContext
import android.content.Context
import android.os.Build
import app.community2.CommunitiesPhotoPreview
import app.dispatchers.DispatcherProvider
import camera.CameraImageFileHelper
import androidx.paging.PagingSource
import logging.Logger
import java.io.File

class LocalImageManager(
    private val context: Context,
    private val scope: DispatcherProvider,
) : PhotoCacheRepository {
    private var localImageFile: File? = null

    override suspend fun clearCache() {
        withContext(scope.ioContext()) {
            try {
                localImageFile?.delete()
            } catch (e: Exception) {
                // Deletion errors are only logged. The reference is cleared below regardless, so
                // the old file may stay on disk untracked.
                Logger.error("Communities", e, e.message ?: "")
            }
            localImageFile = null
        }
    }

    override fun getPhotoPagingSource(): PagingSource<Int, CommunitiesPhotoPreview> =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            MediaStoreImageSource(context)
        } else {
            LastReadMessageUseCase(context)
        }

    override suspend fun getCachedPhoto(): File? = localImageFile

    override suspend fun downloadPhoto(): File? =
        withContext(scope.ioContext()) {
            // clearCache runs first, so at most one file is tracked at a time.
            clearCache()
            localImageFile = CameraImageFileHelper.createImageFile(context)
            localImageFile
        }
}
