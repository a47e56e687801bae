/*
 * Writes a whole string to a file through AndroidX AtomicFile, so readers see either the old
 * content or the complete new content. Cancellation is rethrown; every other exception becomes
 * Fail.
 */
package com.lorvobex.coe.profiletransfer.piertopier.utils.io

import androidx.core.util.AtomicFile
import java.io.File
import java.nio.charset.Charset
import java.util.concurrent.CancellationException

class AtomicFileWriterImplementation : AtomicFileWriter {
    override fun write(file: File, charset: Charset, content: String): AtomicFileWriter.Response {
        return try {
            val atomicFile = AtomicFile(file)

            val out = atomicFile.startWrite()

            try {
                out.writer(charset).buffered()
                    .apply {
                        write(content)
                        // The buffered writer must be flushed before finishWrite. Otherwise
                        // characters still in its buffer never reach the stream being committed.
                        flush()
                    }

                atomicFile.finishWrite(out)
            } catch (e: Exception) {
                // failWrite discards the partial new data and keeps the previous file. The rethrow
                // sends control to the outer catch, which returns Fail.
                atomicFile.failWrite(out)
                throw e
            }

            AtomicFileWriter.Response.Success
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AtomicFileWriter.Response.Fail
        }
    }
}
