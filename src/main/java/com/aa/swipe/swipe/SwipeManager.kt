package com.aa.swipe.swipe

/**
 * The app-wide swipe gate: a swipe may start while swiping is enabled, no card is animating and
 * the app is resumed and not stopped.
 */
object SwipeManager {
    @Volatile private var swipeEnabled = true
    @Volatile private var animating = false
    @Volatile private var resumed = true
    @Volatile private var stopped = false

    @JvmStatic fun setSwipeEnabled(enabled: Boolean) { swipeEnabled = enabled }
    @JvmStatic fun setAnimating(animating: Boolean) { this.animating = animating }
    @JvmStatic fun setResumed(resumed: Boolean) { this.resumed = resumed }
    @JvmStatic fun setStopped(stopped: Boolean) { this.stopped = stopped }

    @JvmStatic fun canSwipe(): Boolean = swipeEnabled && !animating && resumed && !stopped
}
