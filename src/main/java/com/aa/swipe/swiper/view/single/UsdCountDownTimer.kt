package com.aa.swipe.swiper.view.single

import android.app.Activity
import android.os.CountDownTimer

/** The time a missed profile (upward slowdown) stays open: when it runs out the screen closes. */
class UsdCountDownTimer(millisInFuture: Long, private val activity: Activity) : CountDownTimer(millisInFuture, 1000L) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        activity.finish()
    }
}
