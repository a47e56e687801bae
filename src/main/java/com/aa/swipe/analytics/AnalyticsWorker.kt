/*
 * Runs analytics uploads as a WorkManager coroutine worker. It gets the analytics tracker through
 * a Hilt entry point, waits for every send task the tracker collects, and turns the outcome into a
 * WorkManager result. A failed upload or any thrown Exception returns retry, so WorkManager
 * schedules the work again. Only a fully successful run returns success. The string stored under
 * sourceType is used only to label log lines.
 */
package com.aa.swipe.analytics

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import logging.Logger

open class AnalyticsWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {
    companion object {
        private const val unknownSource = "Unknown Source"
        const val sourceType = "AnalyticsWorkerSource"
    }

    override suspend fun doWork(): Result =
        coroutineScope {
            val applicationContext = this@AnalyticsWorker.applicationContext
            val app = dagger.hilt.android.EntryPointAccessors.fromApplication(applicationContext, AnalyticsWorkerEntryPoint::class.java)
            // If the input data has no sourceType string, the logs use the unknown-source label
            // instead.
            val pendingData = inputData.getString(sourceType) ?: unknownSource

            try {
                val status = app.analyticsTracker().collectSendTasks()

                // Every stored batch has to report a successful upload
                val allUploaded = status.awaitAll().all { it }
                // all on an empty list is true, so when the tracker returns no send tasks the run
                // counts as success.
                if (!allUploaded) {
                    Logger.debug("AnalyticsBatch", "Failed to upload analytics. Source: $pendingData.")
                    return@coroutineScope Result.retry()
                }

                Logger.info("AnalyticsBatch", "Analytics uploaded. Source: $pendingData.")

                return@coroutineScope Result.success()
            } catch (e: Exception) {
                val errorMessage = "Exception occurred. Failed to upload analytics. Source: $pendingData."
                // The original exception is kept as the cause, so the logged trace shows both the
                // context message and the underlying failure.
                val exception = RuntimeException(errorMessage, e)
                Logger.error("AnalyticsBatch", exception, errorMessage)

                return@coroutineScope Result.retry()
            }
        }
}
