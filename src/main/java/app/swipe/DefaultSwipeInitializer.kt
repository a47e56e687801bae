package app.swipe

import android.content.Context

/**
 * Default stub implementation that does nothing.
 */
class DefaultSwipeInitializer : SwipeInitializer {
    /**
     * Leaves every swipe module unconfigured and does not keep the context.
     */
    override fun initialize(context: Context) {
        // No-op default
    }
}
