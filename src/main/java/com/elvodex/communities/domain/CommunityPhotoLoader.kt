/*
 * Turns the locally cached photo into a scaled, compressed copy and returns that copy's file
 * details as an RxJava Single. The suspend call switches to the compute context and gets the
 * output path and sample size from BitmapUtils. The returned Single delivers its result on the
 * Android main thread.
 */
package com.elvodex.communities.domain

import android.content.Context
import com.aa.swipe.communities.repositories.PhotoCacheRepository
import com.aa.swipe.analytics.util.BitmapUtils
import app.dispatchers.DispatcherProvider
import app.community2.FileInfo
import java.io.File
import kotlinx.coroutines.withContext
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single

class CommunityPhotoLoader(
    private val context: Context,
    private val scope: DispatcherProvider,
    private val photoRepository: PhotoCacheRepository,
) : GroupSpaceListProvider {

    companion object {
        /**
         * Size bound passed to the sample-size calculation for the source photo.
         */
        private const val MAX_IMAGE_SIZE = 2048
        private const val jpgMimeType = "image/jpg"
    }

    override suspend fun fetchGroupSpaces(): Single<FileInfo> {
        return withContext(scope.computeContext()) {
            // A missing cached photo is reported as a Single error rather than thrown, so callers
            // still receive a Single.
            val photo =
                photoRepository.getCachedPhoto() ?: return@withContext Single.error(
                    RuntimeException("Local Image File does not exist."),
                )

            val photoPath = photo.absolutePath
            val compressedFilePath = BitmapUtils.getCompressedFilePath(
                context,
                photoPath,
            )

            // Scales the photo from photoPath into compressedFilePath using the computed sample
            // size.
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
            ).map { bitmap ->
                val compressedFile = File(compressedFilePath)

                // The emitted bitmap is not used. Length, name and path are read back from the
                // file written at compressedFilePath.
                FileInfo(
                    compressedFile,
                    compressedFile.length(),
                    jpgMimeType,
                    compressedFile.name,
                    compressedFilePath,
                    context.resources.getDimensionPixelSize(2131165310),
                    context.resources.getDimensionPixelSize(2131165309),
                )
            }.observeOn(AndroidSchedulers.mainThread())
        }
    }
}
