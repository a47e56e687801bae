/*
 * Resolves a content URI to a file-system path. Each FileAuthority constant pairs an authority
 * string with its own getFilePath strategy, and isAuthority compares a uri's authority with that
 * string. The document-provider constants decode the document id, then either build a path on
 * primary external storage or pass a MediaStore or downloads uri to queryDataColumn.
 * queryDataColumn returns the empty path when no row is found or anything throws, while
 * getFilePath returns null for document ids or types it does not handle.
 */
package com.aa.swipe.analytics.util

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.annotation.Keep
import logging.Logger

/**
 * Resolves a file path from a content uri, based on the uri's authority.
 */
object ImageFilePath {
    private val TAG = ImageFilePath::class.java.name
    /**
     * Kept apart from null, which getFilePath returns when a document type is not handled.
     */
    private const val EMPTY_PATH = ""

    /**
     * Queries the data column of the given uri. Returns an empty path when no row is found
     * or the query fails.
     */
    fun queryDataColumn(
        context: Context,
        uri: Uri,
        selection: String?,
        selectionArgs: Array<String>?
    ): String {
        val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(uri, filePathColumn, selection, selectionArgs, null)
            // moveToFirst is false for an empty result, and only the first row is read, so any
            // further matching rows are ignored.
            if (cursor != null && cursor.moveToFirst()) {
                val column_index = cursor.getColumnIndexOrThrow(filePathColumn[0])
                return cursor.getString(column_index)
            }
        } catch (t: Throwable) {
            // Catching Throwable also covers getColumnIndexOrThrow failing when the provider lacks
            // the data column, so that case falls through to the empty path.
            Logger.error("SwipeApplication", t, (t.message.orEmpty()))
        } finally {
            // Runs on every path, including the early return from inside the try, so the cursor is
            // closed even when a row was found.
            cursor?.close()
        }

        return EMPTY_PATH

    }

    /**
     * Enum to associate a file path provider against a uri's authority
     */
    @Keep
    internal enum class FileAuthority(val value: String, val requiresDocumentsContract: Boolean) {
        EXTERNAL_AUTHORITY("com.android.externalstorage.documents", true) {
            override fun getFilePath(context: Context, uri: Uri): String? {
                val docId = DocumentsContract.getDocumentId(uri)
                // The id is split as type:path, so "primary:DCIM/a.jpg" gives type "primary" and
                // the path <external storage dir>/DCIM/a.jpg.
                val split = docId.split(":".toRegex()).toTypedArray()
                val type = split[0]

                // Only the primary volume is resolved; any other volume type yields null.
                val fullPath = if (type.equals("primary", ignoreCase = true)) {
                    "${Environment.getExternalStorageDirectory()}/${split[1]}"
                } else {
                    null
                }
                return fullPath
            }
        },
        DOWNLOAD_AUTHORITY("com.android.providers.downloads.documents", true) {
            override fun getFilePath(context: Context, uri: Uri): String? {
                val docId = DocumentsContract.getDocumentId(uri)
                val contentUri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"),
                    docId.toLongOrNull() ?: return null
                )
                return queryDataColumn(context, contentUri, null, null)
            }
        },
        MEDIA_AUTHORITY("com.android.providers.media.documents", true) {
            override fun getFilePath(context: Context, uri: Uri): String? {
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":".toRegex()).toTypedArray()
                val type = split[0]

                var contentUri: Uri? = null
                // Only the "image" type is mapped, so any other type leaves contentUri null and
                // the method returns null.
                when (type) {
                    "image" -> contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }
                return if (contentUri != null) {
                    // For the id "image:17" this selects the MediaStore image row whose _id is 17.
                    queryDataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
                } else {
                    null
                }
            }
        },
        GOOGLE_AUTHORITY("com.google.android.apps.photos.content", false) {
            override fun getFilePath(context: Context, uri: Uri): String? {
                // A uri with this constant's authority yields its last path segment as the path;
                // any other uri is queried for its data column.
                return if (isAuthority(uri)) {
                    uri.lastPathSegment
                } else {
                    queryDataColumn(context, uri, null, null)
                }
            }
        };

        /**
         * Retrieves a file path for the given uri, or null when it can't be resolved.
         */
        abstract fun getFilePath(context: Context, uri: Uri): String?

        /**
         * Determines if the authority associated against the URI matches this
         * [FileAuthority]
         */
        open fun isAuthority(uri: Uri): Boolean { return value == uri.authority }

        companion object
    }
}
