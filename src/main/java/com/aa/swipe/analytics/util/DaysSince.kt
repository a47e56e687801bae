package com.aa.swipe.analytics.util

import java.util.Calendar

/** Whole calendar days from [timestamp] (ms) to today; 0 on the same day. */
fun daysSince(timestamp: Long): Int {
    val then = Calendar.getInstance().apply { timeInMillis = timestamp; set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
    val today = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
    return Math.round((today.timeInMillis - then.timeInMillis) / (24 * 60 * 60 * 1000.0)).toInt()
}
