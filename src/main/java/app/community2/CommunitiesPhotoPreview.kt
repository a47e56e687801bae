/*
 * Pairs a photo's id and content Uri with optional file details, null by default.
 */
package app.community2

import android.net.Uri

data class CommunitiesPhotoPreview(val id: Long, val contentUri: Uri, val fileInfo: FileInfo? = null)
