/*
 * Resolves and creates directories under the app's files directory, nested below a fixed
 * subdirectory named after the package, with the caller's suffix at the end. Both suffix methods
 * first ask AndroidContextContainer for a context and return Fail when none is available.
 * getDirectoryPathFor only builds the path; getOrCreateDirectoryFor also creates it on disk.
 * createTempDirectory does not use the context and instead creates its directory in the JVM's
 * default temp location.
 */
package com.lorvobex.coe.profiletransfer.piertopier.utils.io

import com.lorvobex.coe.profiletransfer.piertopier.di.AndroidContextContainer
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Paths
import kotlin.io.FileAlreadyExistsException

class AndroidDirectoryIoImplementation(
    private val androidContext: AndroidContextContainer
) : AndroidDirectoryIo {

    companion object {
        /**
         * Serves as the middle path segment for both suffix methods and, with ".tmp" appended, as
         * the temp directory prefix.
         */
        private const val pierToPierFilePath = "com.lorvobex.coe.profiletransfer.piertopier"
        private const val pierToPierFilePathTemporary = "$pierToPierFilePath.tmp"
    }

    override suspend fun createTempDirectory(): AndroidTempDirectory? {
        // Files.createTempDirectory treats the string as a name prefix and adds random characters
        // after it. Any IOException propagates to the caller, so this never returns null.
        return AndroidTempDirectory(Files.createTempDirectory(pierToPierFilePathTemporary))
    }

    override fun getDirectoryPathFor(suffix: String): AndroidDirectoryIo.GetDirectoryPathResponse {
        // Only builds a path; nothing is created or checked on disk. For files dir F and suffix
        // "x", the result is F/com.lorvobex.coe.profiletransfer.piertopier/x.
        val filePath = when (val response = androidContext.getAndroidContext()) {
            is AndroidContextContainer.Response.ContextAvailable -> response.context.filesDir.toPath().toString()
            else -> null
        } ?: return AndroidDirectoryIo.GetDirectoryPathResponse.Fail

        val pathString = "$filePath/${pierToPierFilePath}/$suffix"
        return AndroidDirectoryIo.GetDirectoryPathResponse.Success(File(pathString).toPath())
    }

    override suspend fun getOrCreateDirectoryFor(suffix: String): AndroidDirectoryIo.CreateDirectoryResponse {
        val filePath = when (val response = androidContext.getAndroidContext()) {
            is AndroidContextContainer.Response.ContextAvailable -> response.context.filesDir.toString()
            else -> null
        } ?: return AndroidDirectoryIo.CreateDirectoryResponse.Fail

        val directoryPath = Paths.get("$filePath/$pierToPierFilePath/$suffix")
        try {
            // createDirectories also makes any missing parents and succeeds quietly when the
            // directory already exists. If a non-directory file exists at that path, it throws
            // java.nio's FileAlreadyExistsException, which is an IOException, so the method
            // returns Fail.
            Files.createDirectories(directoryPath)
            return AndroidDirectoryIo.CreateDirectoryResponse.Success(directoryPath)
        } catch (e: FileAlreadyExistsException) {
            return AndroidDirectoryIo.CreateDirectoryResponse.Success(directoryPath)
        } catch (e: IOException) {
            // permission denied
            // read-only filesystem
            // disk quota exceeded
        } catch (e: UnsupportedOperationException) {
        }
        // Reached only after an IOException or UnsupportedOperationException was caught.
        return AndroidDirectoryIo.CreateDirectoryResponse.Fail
    }
}
