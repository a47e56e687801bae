/*
 * Defines one entry point for loading an image from a URL or resource id into either an ImageView
 * or a callback target, and leaves the loading work to subclasses. loadImage only picks the
 * destination and forwards every option unchanged to loadIntoImageView or loadIntoTarget. Those
 * hooks and preload have empty bodies here, so a subclass that overrides none of them loads
 * nothing. All defaults live on loadImage, and @JvmOverloads lets Java callers omit its trailing
 * defaulted arguments.
 */
package com.aa.swipe.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import imagetransform.BitmapTransformation
import java.lang.ref.WeakReference

@Suppress("TooManyFunctions", "FunctionParameterNaming")
abstract class BaseImageLoader() {

    // Loads into the image view when one is given, otherwise into the target.
    @JvmOverloads
    open fun loadImage(
        imageView: ImageView? = null,
        target: ImageLoadCallback2? = null,
        trackingCode: String,
        url: String? = null,
        resourceId: Int = -1,
        placeholder: Int = -1,
        placeholderDrawable: Drawable? = null,
        fit: Boolean = false,
        centerCrop: Boolean = false,
        centerInside: Boolean = false,
        cached: Boolean = true,
        width: Int? = null,
        height: Int? = null,
        transformation: BitmapTransformation? = null,
        callback: WeakReference<ImageLoadCallback>? = null,
        errorResId: Int = -1,
    ) {

        // When both imageView and target are given, target is ignored; when both are null the call
        // does nothing and no callback fires.
        if (imageView != null) {
            loadIntoImageView(
                imageView,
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
        } else if (target != null) {
            loadIntoTarget(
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
    }

    /**
     * The default body is a no-op; overrides receive the options exactly as given to loadImage,
     * with -1 and null where the caller kept its defaults.
     */
    open fun loadIntoImageView(
        imageView: ImageView,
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
        callback: WeakReference<ImageLoadCallback>?,
        errorResId: Int,
    ) {
    }

    open fun loadIntoTarget(
        target: ImageLoadCallback2,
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
        callback: WeakReference<ImageLoadCallback>?,
        errorResId: Int,
    ) {
    }

    /**
     * The default body ignores the url; subclasses decide how to warm an image.
     */
    open fun preload(url: String?) {
    }
}
