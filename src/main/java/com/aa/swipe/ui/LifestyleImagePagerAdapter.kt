/*
 * Supplies image pages to a ViewPager by cycling a list of drawable ids reps times. Each page is
 * an ImageView created on demand, and that view is also its own page key.
 */
package com.aa.swipe.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.aa.swipe.image.BaseImageLoader

/**
 * The sign-in screen's lifestyle photos ([imageIds], drawable resources) for the auto-swiping pager; the list
 * is repeated [reps] times so the pager keeps moving forward.
 */
class LifestyleImagePagerAdapter(
    private val context: Context,
    private val imageIds: List<Int>,
    private val reps: Int,
    private val imageLoader: BaseImageLoader,
) : PagerAdapter() {

    /**
     * An empty list gives 0 pages, so instantiateItem never takes a modulo by zero. For example, 3
     * images and reps 100 give 300 pages.
     */
    override fun getCount(): Int = if (imageIds.isEmpty()) 0 else imageIds.size * reps

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        // Position 7 with 3 images shows image 7 % 3 = 1.
        imageLoader.loadImage(imageView = imageView, trackingCode = TAG, resourceId = imageIds[position % imageIds.size], centerCrop = true)
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    private companion object {
        const val TAG = "LifestyleImagePagerAdapter"
    }
}
