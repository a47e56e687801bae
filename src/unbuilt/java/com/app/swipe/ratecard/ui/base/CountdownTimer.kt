package com.app.swipe.ratecard.ui.base

import K0.d_2
import V.p1_2

/**
 * Implementations publish the running value through currentTime between start and stop.
 */
interface CountdownTimer {
    val currentTime: p1_2<d_2>

    fun start(timeLeft: Long)

    fun stop()
}
