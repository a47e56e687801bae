/*
 * Routes every load and preload to one of two wrapped loaders, chosen by the CoilImageLoader
 * feature flag. The flag is read again on each call, so changing it affects only later requests,
 * and a single call never mixes loaders.
 */
package com.aa.swipe.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import features.FeatureFlags
import imagetransform.BitmapTransformation
import java.lang.ref.WeakReference

@Suppress("TooManyFunctions")
internal class SwitchingImageLoader constructor(
    private val picassoImageLoader: PicassoImageLoader,
    private val coilImageLoader: CoilImageLoader,
) : BaseImageLoader() {

    override fun loadImage(
        imageView: ImageView?,
        target: ImageLoadCallback2?,
        trackingCode: String,
        url: String?,
        resourceId: Int,
        placeholder: Int,
        placeholderDrawable: Drawable?,
        fit: Boolean,
        centerCrop: Boolean,
        centerInside: Boolean,
        cached: Boolean,
        width: Int?,
        height: Int?,
        transformation: BitmapTransformation?,
        callback: WeakReference<ImageCallback>?,
        errorResId: Int,
    ) {
        // With the flag on, coilImageLoader handles the request; otherwise picassoImageLoader
        // does, receiving all arguments unchanged.
        val flag = if (FeatureFlags.CoilImageLoader.isEnabled()) {
            coilImageLoader
        } else {
            picassoImageLoader
        }
        flag.loadImage(
            imageView,
            target,
            trackingCode,
            url,
            resourceId,
            placeholder,
            placeholderDrawable,
            fit,
            centerCrop,
            centerInside,
            cached,
            width,
            height,
            transformation,
            callback,
            errorResId,
        )
    }

    /**
     * Preload follows the same flag, so while it is unchanged the image is warmed by the loader
     * that later loads will use.
     */
    override fun preload(url: String?) {
        if (FeatureFlags.CoilImageLoader.isEnabled()) {
            coilImageLoader.preload(url)
        } else {
            picassoImageLoader.preload(url)
        }
    }
}
