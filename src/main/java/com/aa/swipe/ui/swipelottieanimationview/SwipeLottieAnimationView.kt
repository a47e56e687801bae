package com.aa.swipe.ui.swipelottieanimationview

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

/**
 * The app's Lottie view (the gem on a swiper card, the send-note confetti and mailbox): a
 * LottieAnimationView the bindings and screens use as such.
 */
class SwipeLottieAnimationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LottieAnimationView(context, attrs)
