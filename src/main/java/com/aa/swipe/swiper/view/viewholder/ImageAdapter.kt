/*
 * A list adapter for images that diffs items with ImageDiffCallback and builds each row in code as
 * a full-size AdImageView, with no layout inflation. Binding hands the item at that position to
 * ImageViewHolder.
 */
package com.aa.swipe.swiper.view.viewholder

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.ListAdapter
import com.aa.swipe.ads.view.AdImageView
import com.aa.swipe.image.BaseImageLoader
import com.aa.swipe.model.Image
import com.aa.swipe.analytics.util.ImageDiffCallback

class ImageAdapter(private val imageLoader: BaseImageLoader) : ListAdapter<Image, ImageViewHolder>(ImageDiffCallback()) {

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bindImage(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        // viewType is ignored, so every row is created the same way with the top-crop scale type
        // and match-parent size.
        val imageView = AdImageView(parent.context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            )
            customScaleType = AdImageView.CustomScaleType.TOP_CROP
        }
        return ImageViewHolder(imageLoader, imageView)
    }
}
