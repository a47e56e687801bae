/*
 * Enqueues one immediate run of AnalyticsWorker through WorkManager, but only when
 * eventDataRepo.isStoringEnabled() is true. The run's input data carries a source value that
 * differs from the one the backup scheduler sets.
 */
package app.analytics.work

import androidx.work.Data
import com.aa.swipe.analytics.AnalyticsWorker
import com.aa.swipe.analytics.repo.EventDataRepository
import logging.Logger
import androidx.work.OneTimeWorkRequest
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager

class AnalyticsWorkerScheduler(
    private val workManager: WorkManager,
    private val eventDataRepo: EventDataRepository
) : AnalyticWorkerScheduler {

    override fun schedule() {
        if (!eventDataRepo.isStoringEnabled()) return
        val worker =
            OneTimeWorkRequest.Builder(AnalyticsWorker::class.java)

        val data = Data.Builder()
            .putString(
                "AnalyticsWorkerSource",
                "AnalyticsWorkerBackground"
            )
            .build()

        worker.setInputData(data)

        Logger.log("Analytics", "Running background analytics worker.")
        // KEEP with a fixed unique name means that while an earlier request under this name is
        // still pending or running, this one is dropped, so repeated calls don't stack runs.
        workManager.enqueueUniqueWork(
            "AnalyticsWorkerBackground",
            ExistingWorkPolicy.KEEP,
            worker.build()
        )
    }
}
