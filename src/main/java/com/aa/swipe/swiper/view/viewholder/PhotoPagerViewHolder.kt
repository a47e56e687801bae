/*
 * Shows a profile's photos in a pager that is changed by taps rather than swipes: a tap on the
 * left half goes back and a tap on the right half goes forward. The shown index lives in
 * currentImageIndex and is copied into the caller's viewPagerPosition map, keyed by adapter
 * position, so a recycled holder can reopen on the same photo. addIndicators builds the indicator
 * bars and must run before updateIndicators, which marks one bar active. The expand icon sends the
 * URL of the current photo to the view model.
 */
package com.aa.swipe.swiper.view.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.analytics.util.DimensionUtil
import com.aa.swipe.image.BaseImageLoader
import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import com.elvodex.databinding.ProfilePhotosBinding
import app.feed.items.PhotoPagerItem

class PhotoPagerViewHolder(
    private val context: Context,
    private val itemPhotoPagerBinding: ProfilePhotosBinding,
    private val imageLoader: BaseImageLoader,
) : RecyclerView.ViewHolder(itemPhotoPagerBinding.root) {

    /**
     * Holds the bars in photo order, so updateIndicators can reach a photo's bar by its index;
     * only addIndicators fills it.
     */
    private var indicatorBar = mutableListOf<ImageView>()
    /**
     * Created once per holder and reused on every bind; submitList swaps in the new item's photos.
     */
    val adapter by lazy {
        ImageAdapter(imageLoader = imageLoader)
    }
    /**
     * Shared by the tap listener, the expand-icon handler and the indicators; bind reloads it from
     * the position map.
     */
    private var currentImageIndex = 0

    @SuppressLint("ClickableViewAccessibility")
    fun bind(
        photoPagerItem: PhotoPagerItem,
        adapterPosition: Int,
        viewPagerPosition: MutableMap<Int, Int>,
        viewModel: SwiperViewModel,
    ) {
        // If the map holds {5 → 2}, binding adapter position 5 opens on the third photo; a
        // position not in the map opens on the first.
        currentImageIndex = viewPagerPosition[adapterPosition] ?: 0
        itemPhotoPagerBinding.setPhotoItem(photoPagerItem)
        itemPhotoPagerBinding.viewModel = viewModel
        val viewPager = itemPhotoPagerBinding.profilePhotosPager
        adapter.submitList(photoPagerItem.photos)
        viewPager.adapter = adapter
        // Swiping is off, so the tap listener is the only thing that moves the pager, which keeps
        // it in step with currentImageIndex.
        viewPager.isUserInputEnabled = false

        // Only items with two or more photos get bars; one photo or none clears them through
        // addIndicators(0).
        if (photoPagerItem.photos.size > 1) {
            itemPhotoPagerBinding.profilePhotosPager.setCurrentItem(currentImageIndex, true)
            addIndicators(photoPagerItem.photos.size)
            updateIndicators(currentImageIndex)
        } else {
            addIndicators(0)
        }

        itemPhotoPagerBinding.expandPhotoIcon.setOnClickListener {
            sendExpandPhotoIconTapped(photoPagerItem, viewModel)
        }

        // Returning true consumes every event, so the root view's own touch handling never sees
        // these touches.
        itemPhotoPagerBinding.profilePhotosPagerRoot.setOnTouchListener { view, event ->
            val halfWidth = view.width / 2

            // Page through the photos unless the item holds exactly one
            if (photoPagerItem.photos.size != 1) {
                // Acting only on ACTION_UP makes one tap move at most one page.
                if (event.action == MotionEvent.ACTION_UP) {
                    val xPosition = event.x
                    // Handle left side touch: navigate to the previous photo
                    when {
                        // A tap exactly on the midpoint matches neither branch: with a width of
                        // 1080, halfWidth is 540 and x = 540.0 does nothing.
                        xPosition < halfWidth -> {
                            if (currentImageIndex > 0) {
                                // The new index goes into the map before the pager moves, so a
                                // later rebind of this position reopens on it.
                                currentImageIndex--
                                viewPagerPosition[adapterPosition] = currentImageIndex
                                viewPager.setCurrentItem(currentImageIndex, true)
                                itemPhotoPagerBinding.root.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                                updateIndicators(currentImageIndex)
                            }
                            // Handle the first photo: prevent scrolling past the first item and provide haptic feedback
                            if (currentImageIndex == 0) {
                                // This check runs after the move, so a tap from index 1 to 0 plays
                                // CLOCK_TICK and then REJECT.
                                itemPhotoPagerBinding.root.performHapticFeedback(HapticFeedbackConstants.REJECT)
                            }

                        }
                        // Handle right side touch: navigate to the next photo
                        xPosition > halfWidth -> {
                            // With 4 photos the last index is 3; a right tap at index 2 moves to 3
                            // and then also plays REJECT.
                            if (currentImageIndex < photoPagerItem.photos.size - 1) {
                                currentImageIndex++
                                viewPagerPosition[adapterPosition] = currentImageIndex
                                itemPhotoPagerBinding.profilePhotosPager.setCurrentItem(
                                    currentImageIndex,
                                    true
                                )
                                itemPhotoPagerBinding.root.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                                updateIndicators(currentImageIndex)
                            }

                            // Handle the last photo: prevent scrolling beyond the last item and provide haptic feedback
                            if (currentImageIndex == photoPagerItem.photos.size - 1) {
                                itemPhotoPagerBinding.root.performHapticFeedback(HapticFeedbackConstants.REJECT)
                            }
                        }
                    }
                }
            }

            // Return true to indicate that the touch event has been handled
            true
        }
    }

    /**
     * Reads currentImageIndex when the icon is tapped, so the latest page is sent; an index with
     * no photo, or a photo with a null url, sends nothing.
     */
    fun sendExpandPhotoIconTapped(
        photoPagerItem: PhotoPagerItem,
        viewModel: SwiperViewModel,
    ) {
        photoPagerItem.photos.getOrNull(currentImageIndex)?.url?.let {
            viewModel.dispatch(
                SwiperAction.SocialProfileExpandPhotoIconTapped(socialProfilePhotoUrl = it)
            )
        }
    }

    /**
     * Old bars are removed first so a rebind does not add to them. Each bar has weight 1 so they
     * share the row's width equally, is dpToPx(8) tall, and has a left margin of 10 given as raw
     * pixels.
     */
    fun addIndicators(photoCount: Int) {
        itemPhotoPagerBinding.indicatorLayout.removeAllViews()
        indicatorBar.clear()

        for (i in 0 until photoCount) {
            val indicator = ImageView(context)
            indicator.setImageResource(R.drawable.indicator_bar_inactive)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            ).apply {
                weight = 1f
                height = DimensionUtil.dpToPx(2 * 4)
                setMargins(2 * 5, 0, 0, 0)
            }
            indicator.layoutParams = layoutParams
            indicatorBar.add(indicator)
            itemPhotoPagerBinding.indicatorLayout.addView(indicator)
        }
    }

    /**
     * Sets every bar inactive, then marks the bar at the given index active; an index outside the
     * bars leaves all of them inactive.
     */
    fun updateIndicators(currentImageIndex: Int) {
        for (i in 0 until indicatorBar.size) {
            indicatorBar[i].setImageResource(R.drawable.indicator_bar_inactive)
            if (currentImageIndex >= 0 && currentImageIndex < indicatorBar.size) {
                indicatorBar[currentImageIndex].setImageResource(R.drawable.indicator_bar_active)
            }
        }
    }
}
