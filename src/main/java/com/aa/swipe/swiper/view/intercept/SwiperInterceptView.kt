package com.aa.swipe.swiper.view.intercept

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The overlay the swiper shows over a prompt card when the user tries to accept it by a swipe or the like
 * button: it holds the touches off the card below until it is tapped away.
 */
class SwiperInterceptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        visibility = GONE
        setOnClickListener { visibility = GONE }
    }

    fun show() {
        visibility = VISIBLE
    }
}
