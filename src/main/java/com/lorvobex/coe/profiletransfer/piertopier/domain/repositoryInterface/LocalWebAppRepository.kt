/*
 * Keeps unpacked web apps on the device, keyed by asset cache id. saveWebApp stores one from a
 * temporary path and returns where it now lives, and the two getters report whether one exists.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface

import java.nio.file.Path
import java.util.UUID

/** The unpacked web apps on the device, one per asset cache id. */
interface LocalWebAppRepository {
    suspend fun clearUnusedWebApps()

    suspend fun getWebApp(assetCacheId: UUID): GetResponse

    /**
     * Unlike getWebApp, this lookup does not suspend.
     */
    fun getWebAssetsPath(assetCacheId: UUID): GetResponse

    suspend fun saveWebApp(assetCacheId: UUID, tempSourcePath: Path): SaveResponse

    sealed interface GetResponse {
        data class Exists(val path: Path) : GetResponse
        object NotExists : GetResponse
    }

    sealed interface SaveResponse {
        data class Success(val path: Path) : SaveResponse
        object Fail : SaveResponse
    }
}
