/*
 * Queries MediaStore once and builds one Folder per bucket name, each holding the content URIs of
 * its images in the cursor's order.
 */
package media

import android.content.ContentResolver
import android.content.ContentUris
import android.provider.MediaStore
import com.aa.swipe.model.FileImage
import com.aa.swipe.model.Folder

/** The device's images grouped by folder (MediaStore bucket), newest first. */
object FolderLoader {
    @JvmStatic
    fun queryFolders(contentResolver: ContentResolver): List<Folder> {
        // Insertion order is kept, so folders come out ordered by their newest image.
        val folders = linkedMapOf<String, Folder>()
        val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
        // A null cursor skips the loop, and an empty list is returned.
        contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            "${MediaStore.Images.Media.DATE_ADDED} DESC",
        )?.use { cursor ->
            val id = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val bucket = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            while (cursor.moveToNext()) {
                // Images with no bucket name are grouped under the empty name.
                val name = cursor.getString(bucket) ?: ""
                val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(id))
                folders.getOrPut(name) { Folder(name) }.images.add(FileImage(uri.toString()))
            }
        }
        return folders.values.toList()
    }
}
