package com.aa.swipe.communities.repositories

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import app.community2.CommunitiesPhotoPreview

/**
 * The device's photos for Android 11 and later (LocalImageManager's source there), newest first: the
 * page's limit and offset go in the query's arguments, as the media store no longer takes them in the sort order.
 */
@RequiresApi(Build.VERSION_CODES.R)
class LastReadMessageUseCase(
    private val context: Context,
) : PhotoPreviewPagingSource() {
    override fun fetchPhotos(outList: MutableList<CommunitiesPhotoPreview>, itemCount: Int, offset: Int) {
        val args = Bundle().apply {
            putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(MediaStore.Images.Media.DATE_ADDED))
            putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING)
            putInt(ContentResolver.QUERY_ARG_LIMIT, itemCount)
            putInt(ContentResolver.QUERY_ARG_OFFSET, offset)
        }
        context.contentResolver
            .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID), args, null)
            ?.use { cursor ->
                val idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID)
                if (idColumn == -1) return
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumn)
                    outList.add(CommunitiesPhotoPreview(id, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)))
                }
            }
    }
}
