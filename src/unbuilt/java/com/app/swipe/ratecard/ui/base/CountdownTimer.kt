package com.app.swipe.ratecard.ui.base

import K0.d_2
import androidx.compose.runtime.State

/**
 * Implementations publish the running value through currentTime between start and stop.
 */
interface CountdownTimer {
    val currentTime: State<d_2>

    fun start(timeLeft: Long)

    fun stop()
}
