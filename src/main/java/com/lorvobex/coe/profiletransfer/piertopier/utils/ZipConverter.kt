/*
 * Copies an input stream into a new temporary zip file, reporting an I/O failure as Fail instead
 * of throwing it.
 */
package com.lorvobex.coe.profiletransfer.piertopier.utils

import com.lorvobex.coe.profiletransfer.piertopier.utils.io.AndroidTempFile
import java.io.File
import java.io.IOException
import java.io.InputStream

/** Saves a downloaded web app archive to a temporary zip file. */
class ZipConverter {
    sealed interface ZipConversionResult {
        data class Success(val file: AndroidTempFile) : ZipConversionResult
        object Fail : ZipConversionResult
    }

    fun convertStreamToZipFile(stream: InputStream): ZipConversionResult = try {
        val file = File.createTempFile("web_app", ".zip")
        // The input stream is closed even if opening or writing the file throws.
        stream.use { input -> file.outputStream().use { input.copyTo(it) } }
        ZipConversionResult.Success(AndroidTempFile(file))
    } catch (e: IOException) {
        ZipConversionResult.Fail
    }
}
