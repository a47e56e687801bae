package com.aa.swipe.image

/** Told when an image load into a view ends. */
interface ImageLoadCallback {
    fun onSuccess()

    fun onError(e: Exception)
}
