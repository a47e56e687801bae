/*
 * Advances a ViewPager one page per interval on the main thread, wrapping from the last page to
 * the first, until release stops it. Setting transitionDuration swaps in a scroller that forces
 * that scroll time.
 */
package com.aa.swipe.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * A pager that moves to its next page on its own at a fixed interval, each move taking
 * [transitionDuration] milliseconds.
 */
class AutoSwipeViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewPager(context, attrs) {
    private val handler = Handler(Looper.getMainLooper())
    private var interval = 0L

    var transitionDuration: Int = 0
        set(value) {
            field = value
            // A positive transitionDuration replaces every scroll's duration, while 0 keeps
            // ViewPager's own duration.
            val scroller = object : Scroller(context, DecelerateInterpolator()) {
                override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
                    super.startScroll(startX, startY, dx, dy, if (transitionDuration > 0) transitionDuration else duration)
                }
            }
            // Sets ViewPager's private mScroller by reflection; if that fails, runCatching leaves
            // the default scroller in place.
            runCatching {
                ViewPager::class.java.getDeclaredField("mScroller").apply { isAccessible = true }.set(this, scroller)
            }
        }

    private val swipe = object : Runnable {
        override fun run() {
            val count = adapter?.count ?: 0
            // The index wraps: with 5 pages, page 4 goes to page 0. With 0 or 1 page nothing
            // moves, but the run is still posted again.
            if (count > 1) setCurrentItem((currentItem + 1) % count, true)
            handler.postDelayed(this, interval)
        }
    }

    fun startAutoSwipe(startDelay: Long, interval: Long) {
        this.interval = interval
        // A pending run is dropped first, so repeated calls keep a single loop.
        handler.removeCallbacks(swipe)
        handler.postDelayed(swipe, startDelay)
    }

    fun release() {
        handler.removeCallbacks(swipe)
    }
}
