package app.swipe

import android.content.Context

/**
 * Extension point for initializing and configuring swipe library modules.
 */
interface SwipeInitializer {
    /**
     * Called with a Context; DefaultSwipeInitializer implements this as a no-op.
     */
    fun initialize(context: Context)
}
