package com.aa.swipe.swipe

import java.util.concurrent.atomic.AtomicInteger

/** Counts of the session's profile actions (stickers added, and failed attempts). */
class SwipeStatsTracker {
    private val stickersAdded = AtomicInteger()
    private val stickerAddFailures = AtomicInteger()

    fun recordStickerAdded(success: Boolean) {
        (if (success) stickersAdded else stickerAddFailures).incrementAndGet()
    }

    fun stickersAdded(): Int = stickersAdded.get()

    companion object {
        @JvmStatic val instance = SwipeStatsTracker()
    }
}
