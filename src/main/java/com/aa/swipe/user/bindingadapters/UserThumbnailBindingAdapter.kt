/*
 * Loads a user's thumbnail into an ImageView along one of three paths: a blurred load of the URL,
 * a silhouette drawable, or a plain URL load. The URL first passes through
 * BitmapUtils.buildImageUrl. The gender picks the silhouette, which serves either as the image
 * itself or as the error image. Blurring works by wrapping an ImageTransformation in a
 * BitmapTransformation that the loader applies.
 */
package com.aa.swipe.user.bindingadapters

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.aa.swipe.R
import com.aa.swipe.image.BaseImageLoader
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.analytics.util.BitmapUtils
import imagetransform.BitmapTransformation
import transformations.ImageTransformation
import types.ThumbnailType

class UserThumbnailBindingAdapter(private val imageLoader: BaseImageLoader, private val context: Context) {
    fun loadThumbnail(imageView: ImageView?, thumbUrl: String?, gender: Gender?, blur: Boolean?, photoUriType: Int) {

        // A null thumbUrl returns at once, so not even a silhouette is shown and the view keeps
        // whatever it had.
        thumbUrl ?: return

        val imageUrl = BitmapUtils.buildImageUrl(thumbUrl)
        val profileIcon = if (gender == Gender.FEMALE) R.drawable.ic_profile_silhouette_female else R.drawable.ic_profile_silhouette_male
        // Blur is checked before photoUriType, and a null blur counts as false.
        if (blur == true) {
            val iT = ImageTransformation(context, BLUR_RADIUS, BLUR_SAMPLING)
            val transformation = BlurTransformation(iT)
            // A null imageView skips the load, although the transformation has already been built.
            imageView?.let {
                imageLoader.loadImage(imageView = imageView,
                    trackingCode = "UserThumbnailBindingAdapterImage",
                    transformation = transformation,
                    url = imageUrl,
                    errorResId = profileIcon,
                    centerCrop = true)
            }
        } else {
            // The silhouette path ignores the URL and loads the drawable directly.
            if (photoUriType == ThumbnailType.Silhouette.value) {
                imageView?.let {
                  imageLoader.loadImage(imageView = imageView,
                    trackingCode = "UserThumbnailBindingAdapterImage",
                    resourceId = profileIcon,
                    centerCrop = true)
                  }
            } else {
                imageView?.let {
                     imageLoader.loadImage(imageView = imageView,
                      trackingCode = "UserThumbnailBindingAdapterImage",
                      url = imageUrl,
                      errorResId = profileIcon,
                      centerCrop = true)
                }
            }
        }
    }

    private class BlurTransformation(private val transformation: ImageTransformation) : BitmapTransformation {
        override fun transform(source: Bitmap, width: Int?, height: Int?): Bitmap {
            // If the blur returns null, the unblurred source bitmap is used instead.
            return transformation.transform(source) ?: source
        }

        /**
         * The key comes straight from the wrapped transformation.
         */
        override fun key(): String {
            return transformation.key()
        }
    }

    companion object {
        /**
         * Radius and sampling passed to ImageTransformation for the blurred path.
         */
        private const val BLUR_RADIUS = 15
        private const val BLUR_SAMPLING = 2
    }
}
