/*
 * Holds a file's server-side details: URL, optional thumbnails, authentication flag and size.
 */
package app.chat3

internal data class ServerSideData(
    val fileUrl: String,
    val thumbnails: String?,
    val requireAuth: Boolean,
    val fileSize: Int,
)
