/*
 * Gates database work for data sources on the cache state. Each job gets its DAO from the
 * subclass's getDao and runs either on the caller's thread or on one shared worker thread.
 * addDbJob needs local caching on, a user present and an open database, while addDbJobForced needs
 * only an open database. Any exception from a job turns local caching off through onCachingError,
 * and the caller gets the default value instead.
 */
package cache.data

import android.util.Log
import app.chat.ChatContext
import app.chat.database.Clearable
import logging.Logger
import com.sendbird.android.exception.SendbirdException
import chat.main.p_2
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

abstract class BaseDataSource<Dao : Clearable> protected constructor(
    protected val context: ChatContext,
    protected val db: DatabaseManager
) {
    /**
     * One thread per data source instance, so worker-thread jobs from one instance run one at a
     * time in submission order.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    protected abstract fun getDao(): Dao?

    fun interface DaoJob<Dao, R> {
        fun run(dao: Dao): R
    }

    /**
     * Always runs on the calling thread; for example, addDbJob(null) { ... } with caching off
     * returns null without touching the DAO.
     */
    fun <T> addDbJob(defaultValue: T, job: DaoJob<Dao, T?>): T {
        return addDbJobWithOptions(defaultValue, false, job)
    }

    /**
     * Runs `job` only when local caching is enabled, a user is present and the db is open:
     * on the single-thread executor if `workerThread` is true, otherwise on the calling thread.
     * Returns `defaultValue` when the job isn't run or yields null.
     */
    private fun <T> addDbJobWithOptions(
        defaultValue: T,
        workerThread: Boolean,
        job: DaoJob<Dao, T?>
    ): T {
        Logger.debug(
            "BaseDataSource::addDbJob()." +
                    " useCaching: " + context.isLocalCacheEnabled +
                    ", currentUser: " + context.currentUser +
                    ", db opened: " + db.isOpen
        )
        var result = defaultValue
        if (context.isLocalCacheEnabled && !context.isUserAbsent) {
            if (!db.isOpen) {
                return defaultValue
            }
            if (workerThread) {
                try {
                    result = executor.submit(Callable { executeJob(job, defaultValue) }).get()
                } catch (t: Throwable) {
                    Logger.error(t)
                    result = executeJob(job, defaultValue)
                }
            } else {
                result = executeJob(job, defaultValue)
            }
        }
        return result
    }

    /**
     * Runs `job` regardless of the local caching setting, as long as the db is open.
     */
    fun <T> addDbJobForced(
        defaultValue: T,
        workerThread: Boolean,
        job: DaoJob<Dao, T?>
    ): T {
        Logger.debug("BaseDataSource::addDbJobForced(). db opened: " + db.isOpen)
        if (!db.isOpen) {
            return defaultValue
        }
        // A failed submit or get is only logged, and control falls through to the direct call
        // below.
        if (workerThread) {
            try {
                return executor.submit(Callable { executeJob(job, defaultValue) }).get()
            } catch (t: Throwable) {
                Logger.error(t)
            }
        }
        return executeJob(job, defaultValue)
    }

    /**
     * Turns local caching off after a db failure and clears the cached data.
     */
    @Synchronized
    protected fun onCachingError(e: Throwable) {
        Logger.warnFormat(
            "++ Changing to useLocalCache=false mode from exception:\n%s",
            Log.getStackTraceString(e)
        )
        // Clearing happens only when this call returns true, and @Synchronized keeps concurrent
        // failures from interleaving here.
        if (context.compareAndSetLocalCacheEnabled(false)) {
            Logger.debug("clearing cached data")
            p_2.p(context.applicationContext) { clearError ->
                logClearError(clearError)
            }
        }
    }

    private fun <T> executeJob(job: DaoJob<Dao, T?>, defaultValue: T): T {
        var result: T = defaultValue
        try {
            val dao = getDao()
            if (dao != null) {
                // A null from the job keeps defaultValue, so callers cannot tell a job that found
                // nothing from one that was skipped.
                job.run(dao)?.let {
                    result = it
                }
            }
        } catch (t: Throwable) {
            // The error is not rethrown, so the caller still receives defaultValue.
            onCachingError(t)
        }
        return result
    }

    companion object {
        private fun logClearError(e: SendbirdException?) {
            Logger.debug("++ clearing cached data finished. e : " + Log.getStackTraceString(e))
        }
    }
}
