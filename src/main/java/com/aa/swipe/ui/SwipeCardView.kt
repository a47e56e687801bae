package com.aa.swipe.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * The root of a swiper card (date mode and rate-limit cards). While touch is disabled
 * (SwipeCardBindings.setCardTouchEnabled(false)) it takes every touch itself, so nothing on the card
 * reacts; null or true lets touches through.
 */
class SwipeCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var touchEnabled = true

    fun setTouchEnabled(enabled: Boolean?) {
        touchEnabled = enabled != false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = !touchEnabled || super.onInterceptTouchEvent(ev)
}
