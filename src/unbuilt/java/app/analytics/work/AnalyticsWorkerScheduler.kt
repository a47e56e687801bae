package app.analytics.work

import androidx.work.Data
import com.aa.swipe.analytics.domain.workers.AnalyticsWorker
import com.aa.swipe.analytics.repo.EventDataRepository
import logging.Logger
import workmanager.OneTimeWork
import workmanager.UniqueWorkPolicy
import workmanager.WorkManager2

class AnalyticsWorkerScheduler(
    private val workManager: WorkManager2,
    private val eventDataRepo: EventDataRepository
) : AnalyticWorkerScheduler {

    /**
     * When the event data repository reports disabled this returns before anything is built, so no
     * worker is queued.
     */
    override fun scheduleWork() {
        if (!eventDataRepo.isEnabled()) return
        val worker =
            OneTimeWork.Builder(AnalyticsWorker::class.java)

        // Records the request source; the backup scheduler writes "AnalyticsWorkerBackup" under
        // the same key.
        val data = Data.Builder()
            .putString(
                "AnalyticsWorkerSource",
                "AnalyticsWorkerBackground"
            )
            .build()

        worker.setInputData(data)

        Logger.log("Analytics", "Running background analytics worker.")
        // The unique name plus KEEP decides what a repeat call does. Keep it distinct from
        // "AnalyticsWorkerBackup".
        workManager.enqueueUniqueWork(
            "AnalyticsWorkerBackground",
            UniqueWorkPolicy.KEEP,
            worker.build()
        )
    }
}
