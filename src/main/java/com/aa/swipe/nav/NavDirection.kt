package com.aa.swipe.nav

import androidx.annotation.AnimRes
import com.aa.swipe.R

/**
 * How the next tab's screen comes in ([enter]) and the current one goes out ([exit]); 0 means no animation.
 */
enum class NavDirection(@AnimRes val enter: Int, @AnimRes val exit: Int) {
    NONE(0, 0),
    FADE(R.anim.fade_in, R.anim.fade_out),
    LEFT(R.anim.slide_in_left, R.anim.anim_slide_out_right),
    RIGHT(R.anim.enter_from_right, R.anim.fade_out),
    UP(R.anim.slide_in_bottom, R.anim.fade_out),
    DOWN(R.anim.fade_in, R.anim.slide_out_bottom),
}
