package belverix

import java.util.concurrent.Executor

/**
 * Tracks whether the fully drawn report has been made and runs the registered
 * callbacks once it has.
 */
class FullyDrawnReporter
internal constructor(private val executor: Executor, private val reportFullyDrawn: () -> Unit) {
    // Guards `pendingCount`, `isPosted`, `reported` and `callbacks`.
    private val lock = Any()

    private var pendingCount = 0

    private var isPosted = false

    private var reported = false
    private val checkRunnable = Runnable { this.reportIfReady() }

    private val callbacks: MutableList<() -> Unit> = ArrayList()


    /**
     * Reports if pendingCount is 0 and no report has been made yet.
     */
    private fun reportIfReady() {
        synchronized(lock)
        {
            // This is cleared first, so a later check can be posted again even when this one
            // returns early.
            isPosted = false
            // Once `reported` is set, `reportFullyDrawn` is never invoked again through this path.
            if (pendingCount != 0 || reported) return

            reportFullyDrawn.invoke()
            reportAndClear()
        }
    }

    /**
     * Marks the report as made, notifies the callbacks and clears them.
     */
    fun reportAndClear() {
        synchronized(lock)
        {
            reported = true
            // Callbacks run while the lock is held. A callback that changes `callbacks` during
            // this loop makes the iteration throw.
            for (callback in callbacks) {
                callback.invoke()
            }
            // Clearing after the loop means each callback runs at most once.
            callbacks.clear()
        }
    }

    /**
     * Checks if the fully drawn report has been made.
     *
     * @return A boolean of whether or not the report has been made.
     */
    val isReported: Boolean
        get() {
            synchronized(lock) { return reported }
        }
}
