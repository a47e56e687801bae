/*
 * Describes a local file with its size, MIME type, name, thumbnail path and thumbnail dimensions.
 */
package app.community2

import java.io.File

data class FileInfo(
    val file: File,
    val size: Long,
    val mimeType: String,
    val name: String,
    val thumbnailPath: String,
    val thumbnailWidth: Int,
    val thumbnailHeight: Int,
) {
}
