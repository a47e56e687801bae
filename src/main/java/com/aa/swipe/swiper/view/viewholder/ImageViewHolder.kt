/*
 * Wraps a single ImageView and loads an image URL into it through the shared image loader.
 */
package com.aa.swipe.swiper.view.viewholder

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.image.BaseImageLoader
import com.aa.swipe.model.Image

class ImageViewHolder(
    private val imageLoader: BaseImageLoader,
    private val imageView: ImageView,
) : RecyclerView.ViewHolder(imageView) {

    fun bindImage(image: Image?) {
        // A null image or null URL skips the load, so a recycled view keeps whatever it showed
        // before.
        image?.url?.let { url ->
            imageLoader.loadImage(
                imageView = imageView,
                trackingCode = "GenericImageBindingAdapterImage",
                url = url,
            )
        }
    }
}
