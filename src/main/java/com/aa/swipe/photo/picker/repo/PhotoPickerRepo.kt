/*
 * Loads the device's media folders through FolderLoader on the IO dispatcher, so a caller on the
 * main thread is not blocked by the query.
 */
package com.aa.swipe.photo.picker.repo

import android.content.ContentResolver
import com.aa.swipe.model.Folder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.FolderLoader

class PhotoPickerRepo(private val contentResolver: ContentResolver) {

    suspend fun loadFolders(): List<Folder> = withContext(Dispatchers.IO) {
        FolderLoader.queryFolders(contentResolver)
    }
}
