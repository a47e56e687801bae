package com.elvodex.communities.domain

import android.content.Context
import com.aa.swipe.communities.repositories.PhotoCacheRepository
import com.aa.swipe.analytics.util.BitmapUtils
import app.dispatchers.DispatcherProvider
import app.community2.FileInfo
import java.io.File
import kotlinx.coroutines.withContext
import Ni.a_2
import yi.b_2

/**
 * Builds a downscaled copy of the cached photo and describes that copy as a FileInfo.
 */
class CommunityPhotoLoader(
    private val context: Context,
    private val scope: DispatcherProvider,
    private val photoRepository: PhotoCacheRepository,
) : GroupSpaceListProvider {

    companion object {
        private const val MAX_IMAGE_SIZE = 2048
        private const val jpgMimeType = "image/jpg"
    }

    /**
     * Runs on the compute context. A missing cached photo gives a failed result carrying a
     * RuntimeException instead of throwing.
     */
    override suspend fun fetchGroupSpaces(): b_2<FileInfo> {
        return withContext(scope.getComputeContext()) {
            val photo =
                photoRepository.getCachedPhoto() ?: return@withContext b_2.g(
                    RuntimeException("Local Image File does not exist."),
                )

            val photoPath = photo.absolutePath
            val compressedFilePath = BitmapUtils.getCompressedFilePath(
                context,
                photoPath,
            )

            // Sample size is computed from the source file against MAX_IMAGE_SIZE, so the copy
            // written to compressedFilePath is a reduced version of the original.
            BitmapUtils.saveScaledBitmapAsync(
                context.contentResolver,
                photoPath,
                compressedFilePath,
                BitmapUtils.calculateSampleSizeForFile(
                    context.contentResolver,
                    photoPath,
                    MAX_IMAGE_SIZE,
                ),
                0,
            ).l { bitmap ->
                val compressedFile = File(compressedFilePath)

                // Length and name come from the compressed file on disk, not from the original
                // photo. The mime type is always jpg.
                FileInfo(
                    compressedFile,
                    compressedFile.length(),
                    jpgMimeType,
                    compressedFile.name,
                    compressedFilePath,
                    context.resources.getDimensionPixelSize(2131165310),
                    context.resources.getDimensionPixelSize(2131165309),
                )
            }.s(a_2.a())
        }
    }
}
