/*
 * Checks a file message's size against the upload limit from UIKitFacade and logs both values.
 */
package com.aa.swipe.communities.utils

import logging.Logger
import com.sendbird.android.params.FileMessageCreateParams
import uikit.facade.UIKitFacade

object FileUploadLimitChecker {
    fun isUploadSizeExceeded(
        sendBirdAdapter: UIKitFacade,
        params: FileMessageCreateParams,
    ): Boolean {
        // if empty assume no limit
        val uploadSizeLimit = sendBirdAdapter.maxUploadSizeBytes() ?: 0L
        val currentFileSize = params.fileSize?.toLong() ?: 0L
        Logger.d(CommunitiesConstants.TAG, "UploadSizeLimit: $uploadSizeLimit, currentFileSize: $currentFileSize.")
        // A missing or zero limit counts as not exceeded, and so does an unknown or zero size. A
        // limit of 10000 with size 10001 gives true.
        return uploadSizeLimit > 0 && currentFileSize > 0 && currentFileSize > uploadSizeLimit
    }
}
