/*
 * Closing deletes the wrapped directory and all its contents, ignoring failures.
 */
package com.lorvobex.coe.profiletransfer.piertopier.utils.io

import java.io.Closeable
import java.nio.file.Path

class AndroidTempDirectory(val path: Path) : Closeable {
    override fun close() {
        path.toFile().deleteRecursively()
    }
}
