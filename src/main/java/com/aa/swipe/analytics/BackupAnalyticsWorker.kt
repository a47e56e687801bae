/*
 * Delays backup analytics uploads while the app is in the foreground; otherwise it runs the parent
 * worker's upload path unchanged.
 */
package com.aa.swipe.analytics

import android.content.Context
import androidx.work.WorkerParameters
import com.aa.swipe.core.AppContextProvider
import logging.Logger

internal class BackupAnalyticsWorker(appContext: Context, params: WorkerParameters) :
    AnalyticsWorker(appContext, params) {
    override suspend fun doWork(): Result {
        val context: Context = this.applicationContext

        // If the application context does not implement AppContextProvider, the foreground check
        // is skipped and the upload goes ahead.
        if (context is AppContextProvider && context.isInForeground()) {
            Logger.debug("AnalyticsBatch", "App is in foreground. Retrying backup analytics worker later.")
            return Result.retry()
        }

        return super.doWork()
    }
}
