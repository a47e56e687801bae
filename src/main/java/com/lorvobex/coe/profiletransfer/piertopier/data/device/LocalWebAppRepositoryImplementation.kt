/*
 * Stores local web app bundles as subdirectories, named by asset cache id, under one storage
 * directory resolved through AndroidDirectoryIo. saveWebApp copies a temporary source tree into
 * the id's directory. getWebApp reports a bundle only when the manifest auditor finds a complete
 * manifest, while getWebAssetsPath checks only that the directory resolves. clearUnusedWebApps
 * deletes every storage entry that the auditor does not accept.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.device

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.LocalWebAppRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.LocalWebAppRepository.GetResponse
import com.lorvobex.coe.profiletransfer.piertopier.utils.PathUtil
import com.lorvobex.coe.profiletransfer.piertopier.utils.io.AndroidDirectoryIo
import com.lorvobex.coe.profiletransfer.piertopier.utils.io.AndroidDirectoryIo.CreateDirectoryResponse
import com.lorvobex.coe.profiletransfer.piertopier.utils.io.AndroidDirectoryIo.GetDirectoryPathResponse
import java.nio.file.Path
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.io.path.ExperimentalPathApi
import kotlin.io.path.copyToRecursively

class LocalWebAppRepositoryImplementation(
    private val directoryIo: AndroidDirectoryIo,
    private val manifestAuditor: LocalWebAppManifestAuditor,
    private val pathUtil: PathUtil,
) : LocalWebAppRepository {

    companion object {
        private const val localWebAppStorage = "local_web_apps"
    }

    override suspend fun clearUnusedWebApps() {
        val response: GetDirectoryPathResponse =
            directoryIo.getDirectoryPathFor(localWebAppStorage)
        // If the storage directory cannot be resolved, nothing is deleted.
        if (response !is GetDirectoryPathResponse.Success) return
        val allLocalWebApps = pathUtil.listDirectoryEntriesFor(response.path, "*")
            .filter { manifestAuditor.hasCompleteManifest(it) }

        // The same directory is listed a second time, unfiltered; for entries a and b where only a
        // has a complete manifest, b is missing from allLocalWebApps and gets deleted.
        val localWebAppContents = pathUtil.listDirectoryEntriesFor(response.path, "*")

        localWebAppContents.forEach { path ->
            if (path !in allLocalWebApps) {
                pathUtil.deleteRecursively(path)
            }
        }
    }

    override suspend fun getWebApp(assetCacheId: UUID): GetResponse {
        val path =
            directoryIo.getDirectoryPathFor("$localWebAppStorage/$assetCacheId")
        if (path !is GetDirectoryPathResponse.Success) {
            return GetResponse.NotExists
        }
        // A resolvable directory is not enough; without a complete manifest the bundle counts as
        // NotExists.
        return if (manifestAuditor.hasCompleteManifest(path.path)) {
            GetResponse.Exists(path.path)
        } else {
            GetResponse.NotExists
        }
    }

    override fun getWebAssetsPath(assetCacheId: UUID): LocalWebAppRepository.GetResponse {
        val response: GetDirectoryPathResponse =
            directoryIo.getDirectoryPathFor("$localWebAppStorage/$assetCacheId")
        // Unlike getWebApp, there is no manifest check here, so Exists may point at a directory
        // with incomplete contents.
        return when (response) {
            is GetDirectoryPathResponse.Success -> LocalWebAppRepository.GetResponse.Exists(response.path)
            else -> LocalWebAppRepository.GetResponse.NotExists
        }
    }

    @OptIn(ExperimentalPathApi::class)
    override suspend fun saveWebApp(
        assetCacheId: UUID,
        tempSourcePath: Path,
    ): LocalWebAppRepository.SaveResponse {
        return try {
            val response = directoryIo.getOrCreateDirectoryFor("$localWebAppStorage/$assetCacheId")
            return when (response) {
                is CreateDirectoryResponse.Success -> {
                    // With overwrite = true, files already present under the same names are
                    // replaced, and followLinks = false copies symbolic links as links; target
                    // files that are absent from the source are left in place.
                    tempSourcePath.copyToRecursively(response.path, followLinks = false, overwrite = true)
                    LocalWebAppRepository.SaveResponse.Success(response.path)
                }

                else -> {
                    LocalWebAppRepository.SaveResponse.Fail
                }
            }
        } catch (thr: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation propagates instead of being
            // turned into Fail.
            throw thr
        } catch (_: Exception) {
            // Any other exception, such as an I/O error mid-copy, yields Fail, and whatever was
            // copied so far stays on disk.
            LocalWebAppRepository.SaveResponse.Fail
        }
    }
}
