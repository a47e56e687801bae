package com.aa.swipe.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

/** The target of an image load without a view: gets the placeholder, then the image or the failure. */
interface ImageLoadCallback2 {
    fun onLoadPlaceholder(placeHolderDrawable: Drawable?)

    fun onResourceReady(bitmap: Bitmap?, drawable: Drawable?)

    fun onLoadFailed(e: Exception?, errorDrawable: Drawable?)
}
