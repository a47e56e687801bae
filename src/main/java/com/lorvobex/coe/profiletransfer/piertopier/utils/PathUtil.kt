/*
 * Wraps java.nio and Kotlin file calls so that the stores reach the file system through one
 * injectable object.
 */
package com.lorvobex.coe.profiletransfer.piertopier.utils

import java.nio.file.Files
import java.nio.file.Path
import kotlin.io.path.listDirectoryEntries

/** File system helpers of the local stores (events, web apps). */
class PathUtil {
    fun getLastModifiedTimeEpochMillis(path: Path): Long = Files.getLastModifiedTime(path).toMillis()

    fun deleteRecursively(path: Path) {
        path.toFile().deleteRecursively()
    }

    /**
     * A missing path or a plain file yields an empty list rather than the exception that
     * listDirectoryEntries would throw.
     */
    fun listDirectoryEntriesFor(path: Path, glob: String): List<Path> =
        if (Files.isDirectory(path)) path.listDirectoryEntries(glob) else emptyList()
}
