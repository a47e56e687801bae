/*
 * Declares how the transfer code finds a directory for a suffix, creates it, or gets a temporary
 * directory. Lookup and creation report failure through their sealed Fail objects, not through
 * exceptions.
 */
package com.lorvobex.coe.profiletransfer.piertopier.utils.io

import java.nio.file.Path

interface AndroidDirectoryIo {

    suspend fun getOrCreateDirectoryFor(suffix: String): CreateDirectoryResponse

    /**
     * A null return means no temporary directory is available. Callers should close the returned
     * value to delete it.
     */
    suspend fun createTempDirectory(): AndroidTempDirectory?

    fun getDirectoryPathFor(suffix: String): GetDirectoryPathResponse

    sealed interface GetDirectoryPathResponse {
        data class Success(val path: Path) : GetDirectoryPathResponse
        object Fail : GetDirectoryPathResponse
    }

    sealed interface CreateDirectoryResponse {
        data class Success(val path: Path) : CreateDirectoryResponse
        object Fail : CreateDirectoryResponse
    }
}
