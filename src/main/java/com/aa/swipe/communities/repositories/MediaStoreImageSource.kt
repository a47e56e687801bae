/*
 * Adds previews of device images to a list supplied by the caller, newest first, one page at a
 * time. It queries MediaStore's external images table for the _ID column only. LIMIT and OFFSET
 * are appended to the DATE_ADDED descending sort clause. Each content URI is built by appending
 * the row id to the collection URI.
 */
package com.aa.swipe.communities.repositories

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import app.community2.CommunitiesPhotoPreview

class MediaStoreImageSource(
    private val context: Context,
) : PhotoPreviewPagingSource() {
    override fun fetchPhotos(
        outList: MutableList<CommunitiesPhotoPreview>,
        itemCount: Int,
        offset: Int,
    ) {
        // use closes the cursor on every path, including the early returns below.
        context.contentResolver
            .query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Images.Media._ID),
                null,
                null,
                "${MediaStore.Images.Media.DATE_ADDED} DESC LIMIT $itemCount OFFSET $offset",
                null,
            ).use { cursor ->
                if (cursor == null || !cursor.moveToFirst()) {
                    // A null cursor or an empty result leaves outList unchanged.
                    return
                }
                val idColumn =
                    cursor.getColumnIndex(
                        MediaStore.Images.Media._ID,
                    )
                // Guards against a missing _ID column, which would make getLong fail.
                if (idColumn == -1) {
                    return
                }
                // For example, itemCount 30 and offset 60 append the 61st to 90th newest images in
                // order.
                do {
                    val id = cursor.getLong(idColumn)
                    val uri =
                        ContentUris.withAppendedId(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            id,
                        )

                    // Appends to whatever the list already holds; it never clears it.
                    outList.add(
                        CommunitiesPhotoPreview(id, uri),
                    )
                } while (cursor.moveToNext())
            }
    }
}
