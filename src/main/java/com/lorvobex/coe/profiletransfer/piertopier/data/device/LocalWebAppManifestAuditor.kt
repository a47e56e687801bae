package com.lorvobex.coe.profiletransfer.piertopier.data.device

import java.nio.file.Files
import java.nio.file.Path

/** A web app is complete when its manifest lists files and each of them is there. */
class LocalWebAppManifestAuditor(private val reader: LocalWebAppManifestReader) {
    fun hasCompleteManifest(webAppPath: Path): Boolean {
        val files = reader.readFiles(webAppPath) ?: return false
        return files.isNotEmpty() && files.all { Files.isRegularFile(webAppPath.resolve(it)) }
    }
}
