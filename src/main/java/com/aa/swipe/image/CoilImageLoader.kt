/*
 * Implements the loader hooks with Coil, turning the shared option list into a queued
 * ImageRequest. Both load paths choose the data the same way and apply the common options through
 * applyRequestOptions. They differ only in destination: an ImageView, with results sent to a
 * weakly held callback, or an adapter forwarding Coil target events to an ImageLoadCallback2.
 * Requests are enqueued and the methods return at once.
 */
package com.aa.swipe.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Scale
import coil.size.Size
import coil.target.Target
import coil.transform.Transformation
import imagetransform.BitmapTransformation
import java.lang.ref.WeakReference

@Suppress("TooManyFunctions")
class CoilImageLoader constructor(
    private val context: Context,
) : BaseImageLoader() {

    /**
     * Built once from the constructor context; loadIntoTarget and preload use it, while
     * loadIntoImageView takes a loader from the view's context.
     */
    private val coil: ImageLoader = Coil.imageLoader(context)

    override fun loadIntoImageView(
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

        // A non-blank url wins; for null, empty or whitespace urls the resource id is loaded, e.g.
        // url " " with resourceId R loads R.
        val data = if (!url.isNullOrBlank()) {
            url
        } else {
            resourceId
        }
        val coil = Coil.imageLoader(imageView.context)
        // The listener reaches the callback only through the weak reference, so a callback
        // collected before the load ends gets no notice; failures arrive wrapped in a new
        // Exception.
        val request = ImageRequest.Builder(imageView.context)
            .data(data)
            .target(imageView).apply {
                applyRequestOptions(
                    placeholder,
                    placeholderDrawable,
                    fit,
                    cached,
                    width,
                    height,
                    transformation,
                    errorResId,
                )
                // Set on the view itself, not the request; centerCrop wins when both flags are
                // true, and with neither the view keeps its scale type.
                if (centerCrop) imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                else if (centerInside) imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
            .listener(
                onSuccess = { _, _ -> callback?.get()?.onSuccess() },
                onError = { _, result -> callback?.get()?.onError(Exception(result.throwable)) },
            )
            .build()

        coil.enqueue(request)
    }

    override fun loadIntoTarget(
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

        val data = if (!url.isNullOrBlank()) {
            url
        } else {
            resourceId
        }

        val request = ImageRequest.Builder(context)
            .data(data)
            .apply {
                applyRequestOptions(
                    placeholder,
                    placeholderDrawable,
                    fit,
                    cached,
                    width,
                    height,
                    transformation,
                    errorResId,
                )
            }.target(object : Target {
                // Start maps to onLoadPlaceholder, success to onResourceReady and error to
                // onLoadFailed, the latter two with null as first argument.
                override fun onSuccess(result: Drawable) {
                    target.onResourceReady(null, result)
                }

                override fun onStart(placeholder: Drawable?) {
                    target.onLoadPlaceholder(placeholder)
                }

                override fun onError(error: Drawable?) {
                    target.onLoadFailed(null, error)
                }

            })
            .build()
        coil.enqueue(request)

    }

    override fun preload(url: String?) {
        // Null or blank urls are ignored; otherwise the request has no target, so the image is
        // fetched but not shown.
        if (url.isNullOrBlank()) return
        coil.enqueue(
            ImageRequest.Builder(context)
                .data(url)
                .build(),
        )
    }

    /**
     * Mutates and returns the same builder. A placeholder drawable wins over the placeholder
     * resource id, and -1 means none. Size is set only when both width and height are given, fit
     * selects Scale.FIT, and crossfade is always on.
     */
    private fun ImageRequest.Builder.applyRequestOptions(
        placeholder: Int,
        placeholderDrawable: Drawable?,
        fit: Boolean,
        cached: Boolean,
        width: Int?,
        height: Int?,
        transformation: BitmapTransformation?,
        errorResId: Int,
    ): ImageRequest.Builder {
        placeholderDrawable?.let {
            this.placeholder(it)
        } ?: run {
            if (placeholder != -1) this.placeholder(placeholder)
        }

        if (width != null && height != null) {
            size(width, height)
        }
        if (fit) {
            scale(Scale.FIT)
        }
        crossfade(true)

        transformation?.let { t ->
            transformations(object : Transformation {
                override val cacheKey: String
                    get() = t.key()

                override suspend fun transform(
                    input: Bitmap,
                    size: Size,
                ): Bitmap {
                    // Only pixel sizes above zero pass through, anything else becomes null; e.g. a
                    // 300 px width with an undefined height calls t.transform(input, 300, null).
                    val width = (size.width as? Dimension.Pixels)?.px.positiveOrNull()
                    val height = (size.height as? Dimension.Pixels)?.px.positiveOrNull()
                    return t.transform(input, width, height)
                }

                private fun Int?.positiveOrNull(): Int? = this?.takeIf { it > 0 }
            })
        }
        return this
    }
}
