package com.aa.swipe.analytics.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens the system photo picker for up to [PhotoPickerRequest.maxItems] items and answers the picked uris
 * (an empty list when cancelled).
 */
class PhotoPicker : ActivityResultContract<PhotoPicker.PhotoPickerRequest, List<@JvmSuppressWildcards Uri>>() {

    enum class PickerMediaType(val mimeType: String) { IMAGES_ONLY("image/*"), VIDEOS_ONLY("video/*"), IMAGES_AND_VIDEOS("*/*") }

    data class PhotoPickerRequest(val mediaType: PickerMediaType, val maxItems: Int)

    override fun createIntent(context: Context, input: PhotoPickerRequest): Intent =
        Intent(MediaStore.ACTION_PICK_IMAGES).apply {
            type = input.mediaType.mimeType
            // The picker refuses a maximum of 1: a single pick leaves the extra out.
            if (input.maxItems > 1) putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, input.maxItems)
        }

    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> {
        if (resultCode != android.app.Activity.RESULT_OK || intent == null) return emptyList()
        val clip = intent.clipData ?: return listOfNotNull(intent.data)
        return (0 until clip.itemCount).map { clip.getItemAt(it).uri }
    }
}
