package app.analytics.work

/**
 * Schedules a worker that sends the stored analytics events.
 */
interface AnalyticWorkerScheduler {
    fun schedule()
}
