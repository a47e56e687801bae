/*
 * Gives Java callers a single call that sets both timer values.
 */
@file:JvmName("BoostTimerViewKt")

package com.aa.swipe.boost.ui.timer

fun BoostTimerView.setTimerState(remainingTime: Long, duration: Long) {
    this.remainingTime.longValue = remainingTime
    this.duration.longValue = duration
}
