/*
 * Binds images into ImageViews through a BaseImageLoader. loadImage requests a square,
 * center-cropped image sized to half the screen width. It hides a sibling call-to-action view
 * until the load's callback reports success or error. bindPhoto loads a URL or a placeholder. When
 * there is neither, it falls back to a silhouette drawable chosen by gender.
 */
package com.aa.swipe.user.bindingadapters

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.aa.swipe.R
import com.aa.swipe.image.BaseImageLoader
import com.aa.swipe.image.ImageLoadCallback
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.ui.ScreenDimens
import app.feed.items.PhotoItem
import java.lang.ref.WeakReference
import logging.Logger

class GenericImageBindingAdapter(private val imageLoader: BaseImageLoader) {

    /**
     * Fraction of the screen width used for both sides of the requested image.
     */
    private val SCALE_FACTOR = 0.5f

    fun loadImage(imageView: ImageView, imageUrl: String?) {
        if (imageUrl != null) {
            // The call-to-action prompt stays hidden until the image has finished loading
            val ctaPrompt =
                    (imageView.parent as? View)?.let { view ->
                        (view as ViewGroup).findViewById<View>(R.id.cta_prompt)?.also {
                            it.visibility = View.INVISIBLE
                        }
                    }

            // Example: a screen 1080 pixels wide gives 540, which is requested as both width and
            // height.
            val imageSize = (ScreenDimens.getScreenWidth(imageView.context) * SCALE_FACTOR).toInt()
            val callback = GenericImageCallback(ctaPrompt)
            // The view holds the callback so it stays reachable until the load reports back.
            imageView.setTag(R.id.cta_prompt, callback)

            // The loader receives only a weak reference to the callback, so the tag set above is
            // what keeps it alive.
            imageLoader.loadImage(
                imageView,
                trackingCode = "GenericImageBindingAdapterImage",
                url = imageUrl,
                centerCrop = true,
                width = imageSize,
                height = imageSize,
                callback = WeakReference(callback)
            )
        } else {
            // With no URL the view is cleared, and the prompt's visibility is left unchanged.
            imageView.setImageDrawable(null)
        }
    }

    fun bindPhoto(view: ImageView, photo: PhotoItem?, url: String?, placeholder: Drawable?, genderForPhoto: Gender?) {
        // An explicit url takes precedence over the photo's own URL.
        val imageUrl = url ?: photo?.photoUrl
        // A placeholder alone is enough to go through the loader, even when imageUrl is null.
        if (imageUrl != null || placeholder != null) {
            photo?.photoId?.let { id ->
                Logger.debug("ImageLoader", "Loading image id [$id]")
            }
            imageLoader.loadImage(
                imageView = view,
                trackingCode = "GenericImageBindingAdapterImage",
                url = imageUrl,
                placeholderDrawable = placeholder
            )
        } else {
            // Any gender other than FEMALE, including null, gets the male silhouette.
            val profileIcon = if (genderForPhoto == Gender.FEMALE) R.drawable.ic_profile_silhouette_female else R.drawable.ic_profile_silhouette_male
            imageLoader.loadImage(
                imageView = view,
                trackingCode = "GenericImageBindingAdapterImage",
                resourceId = profileIcon
            )
        }
    }

    /**
     * Both outcomes show the prompt again, so a failed load reveals it just as a successful one
     * does.
     */
    private class GenericImageCallback(val ctaPrompt: View?) : ImageLoadCallback {
        override fun onSuccess() {
            ctaPrompt?.visibility = View.VISIBLE
        }

        override fun onError(e: Exception) {
            ctaPrompt?.visibility = View.VISIBLE
        }
    }
}
