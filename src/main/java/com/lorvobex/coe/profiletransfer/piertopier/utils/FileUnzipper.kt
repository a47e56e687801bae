/*
 * Extracts every zip entry under a fresh temporary directory, creating parent folders as needed.
 * Any IOException, including one for an entry whose normalized path leaves that directory, deletes
 * the whole directory and yields Fail.
 */
package com.lorvobex.coe.profiletransfer.piertopier.utils

import com.lorvobex.coe.profiletransfer.piertopier.utils.io.AndroidDirectoryIo
import com.lorvobex.coe.profiletransfer.piertopier.utils.io.AndroidTempDirectory
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.util.zip.ZipInputStream

/** Unpacks a web app archive into a temporary directory; entries that would land outside it are refused. */
class FileUnzipper(
    private val directoryIo: AndroidDirectoryIo,
    private val pathUtil: PathUtil,
) {
    sealed interface FileUnzipResult {
        data class Success(val unzippedDirectory: AndroidTempDirectory) : FileUnzipResult
        object Fail : FileUnzipResult
    }

    suspend fun unzipFile(file: File): FileUnzipResult {
        // A directory that cannot be created fails at once, before the archive is opened.
        val directory = directoryIo.createTempDirectory() ?: return FileUnzipResult.Fail
        // The root is made absolute and normalized so that startsWith compares it with the
        // resolved targets in the same form.
        val root = directory.path.toAbsolutePath().normalize()
        return try {
            ZipInputStream(file.inputStream()).use { zip ->
                while (true) {
                    val entry = zip.nextEntry ?: break
                    // For example, an entry named "../x" normalizes to the root's sibling x, which
                    // does not start with the root, so the archive is refused.
                    val target = root.resolve(entry.name).normalize()
                    if (!target.startsWith(root)) throw IOException("Entry outside the archive: ${entry.name}")
                    if (entry.isDirectory) {
                        Files.createDirectories(target)
                    } else {
                        // Parents are created here because a file entry may come without its own
                        // directory entry.
                        Files.createDirectories(target.parent)
                        // copyTo stops at the end of the current entry, since ZipInputStream reads
                        // return end of stream there.
                        Files.newOutputStream(target).use { zip.copyTo(it) }
                    }
                }
            }
            FileUnzipResult.Success(directory)
        } catch (e: IOException) {
            // Files written before the failure are removed together with the root.
            pathUtil.deleteRecursively(root)
            FileUnzipResult.Fail
        }
    }
}
