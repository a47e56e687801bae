/*
 * Turns a Uri into a File only when it passes both UriUtils checks, has no scheme or the file
 * scheme, and has a path starting with a slash. Otherwise the result is null.
 */
package app.mapper

import android.content.ContentResolver
import android.net.Uri
import app.screen.IntroScreen
import app.util.UriUtils
import java.io.File

class UriToFileMapper : Mapper<Uri, File> {

    fun isFileUri(data: Uri): Boolean {
        return !UriUtils.isReservedUri(data) &&
                (data.scheme == null || data.scheme == ContentResolver.SCHEME_FILE) &&
                (data.path ?: "").startsWith('/') &&
                UriUtils.firstPathSegment(data) != null
    }

    override fun map(data: Uri, options: IntroScreen): File? {
        if (!isFileUri(data)) return null

        // A file: Uri uses its decoded path, while a Uri with no scheme uses the whole Uri string.
        return if (data.scheme == ContentResolver.SCHEME_FILE) {
            data.path?.let(::File)
        } else {
            File(data.toString())
        }
    }
}
