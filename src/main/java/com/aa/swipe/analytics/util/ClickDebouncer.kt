package com.aa.swipe.analytics.util

import java.util.concurrent.ConcurrentHashMap

/** Lets one click per tag through within [intervalMillis]; repeated taps in between are dropped. */
object ClickDebouncer {
    private const val intervalMillis = 500L
    private val lastClicks = ConcurrentHashMap<String, Long>()

    @JvmStatic
    fun isClickAllowed(tag: String): Boolean {
        val now = System.currentTimeMillis()
        val last = lastClicks[tag]
        if (last != null && now - last < intervalMillis) return false
        lastClicks[tag] = now
        return true
    }
}
