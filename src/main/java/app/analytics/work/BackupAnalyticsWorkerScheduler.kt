/*
 * Enqueues a delayed run of BackupAnalyticsWorker through WorkManager, but only when
 * eventDataRepo.isStoringEnabled() is true. The first constructor duration delays the start, and
 * the second sets a linear retry backoff. Its unique work name and source value differ from the
 * immediate scheduler's, so the two runs don't replace each other.
 */
package app.analytics.work

import androidx.work.Data
import com.aa.swipe.analytics.BackupAnalyticsWorker
import com.aa.swipe.analytics.repo.EventDataRepository
import java.time.Duration
import logging.Logger
import androidx.work.BackoffPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager

class BackupAnalyticsWorkerScheduler(
    private val workManager: WorkManager,
    private val delayStartDuration: Duration,
    private val backoffDuration: Duration,
    private val eventDataRepo: EventDataRepository
) : AnalyticWorkerScheduler {

    override fun schedule() {
        if (!eventDataRepo.isStoringEnabled()) return

        val worker =
            OneTimeWorkRequest.Builder(BackupAnalyticsWorker::class.java)
        // With linear backoff, the delay grows by backoffDuration on each attempt: a 30 s value
        // gives retries after about 30 s, 60 s and 90 s.
        worker.setInitialDelay(delayStartDuration)
            .setBackoffCriteria(BackoffPolicy.LINEAR, backoffDuration)

        val data = Data.Builder()
            .putString(
                "AnalyticsWorkerSource",
                "AnalyticsWorkerBackup"
            )
            .build()

        worker.setInputData(data)

        Logger.log(
            "Analytics",
            "Running backup analytics worker in " + delayStartDuration.toMillis() + " milliseconds."
        )
        workManager.enqueueUniqueWork(
            "AnalyticsWorkerBackup",
            ExistingWorkPolicy.KEEP,
            worker.build()
        )
    }
}
