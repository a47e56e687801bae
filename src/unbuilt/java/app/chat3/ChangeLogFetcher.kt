/*
 * Pulls channel change logs on a single-thread executor and reports each page to a
 * ChannelEventHandler. Without a stored token, it first fetches one page by the provider's default
 * timestamp, then pages by token while the server reports more. It blocks on a CountDownLatch
 * until each callback fires. An invalid-token error clears the stored token and queues a fresh
 * run, up to a retry limit kept in retryCount across runs. After dispose shuts the executor down,
 * fetchChangeLogsAsync returns an already completed future.
 */
package app.chat3

import api.ChatApi
import app.chat.callback.ChannelEventHandler
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import concurrent.Futures
import concurrent.TaskExecutor
import logging.Logger
import params.ChangeLogParams
import source.ChangeLogProvider
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class ChangeLogFetcher(
    @JvmField val params: ChangeLogParams,
) {
    /**
     * Shared across queued runs, and reset to zero whenever a run finishes without retrying.
     */
    @JvmField
    var retryCount = 0
    /**
     * One thread means runs never overlap, and a retry queued from inside a run starts only after
     * that run returns.
     */
    @JvmField
    val executor: TaskExecutor = TaskExecutor(Executors.newSingleThreadExecutor())
    
    fun dispose() {
        Logger.debug("dispose")
        executor.shutdown()
    }

    fun fetchChangeLogsAsync(
        source: ChangeLogProvider,
        handler: ChannelEventHandler,
    ): Future<String?> =
        if (!executor.isEnabled()) {
            Futures.completed()
        } else {
            executor.submit(Callable {
                fetchChangeLogs(handler, source)
            })
        }


    private fun fetchChangeLogs(
        handler: ChannelEventHandler,
        source: ChangeLogProvider,
    ): String? {
        // Counts 0, 1 and 2 run normally. After three invalid-token retries, the fourth run
        // reaches the else branch and reports an error instead.
        if (retryCount < 3) {
            val sequence = source.getToken()
            val updatedChannels = mutableListOf<GroupChannel>()
            val deletedChannelUrls = mutableListOf<String>()
            val error = AtomicReference<SendbirdException?>()
            val hasMoreRef = AtomicBoolean(true)
            val tokenRef = AtomicReference<String?>(sequence)

            try {
                Logger.debug("++ changeLogs token=${sequence}")
                // A null or empty token means no saved position, so the first page is keyed by
                // time. A timestamp of zero or less leaves nothing to fetch, and the run returns
                // that null or empty token.
                if (sequence.isNullOrEmpty()) {
                    val timestamp = source.getDefaultTimestamp()
                    Logger.debug("++ changeLogs default timestamp=${timestamp}")
                    if (timestamp > 0) {
                        val lock = CountDownLatch(1)
                        ChatApi.getMessagesByTimestamp(timestamp, params) { updated, deleted, hasMore, newToken, exp ->
                            applyChangeLogPage(error, tokenRef, hasMoreRef, lock, updatedChannels, deletedChannelUrls, updated, deleted, hasMore, newToken, exp)
                        }
                        // Blocks this executor thread until applyChangeLogPage counts the latch
                        // down. The callback's error is then rethrown so the catch below reports
                        // it.
                        lock.await()
                        error.get()?.let { throw it }
                        handler.onChannelsUpdated(updatedChannels, deletedChannelUrls, tokenRef.get(), hasMoreRef.get())
                    } else {
                        return tokenRef.get()
                    }
                }

                // With a saved token, hasMoreRef starts true, so at least one token page is
                // requested. After a timestamp page, the loop continues from that page's token
                // only if the page reported more.
                while (hasMoreRef.get() && error.get() == null) {
                    // Cleared each round so the handler receives only the current page's channels
                    // and URLs.
                    updatedChannels.clear()
                    deletedChannelUrls.clear()
                    val moreLock = CountDownLatch(1)
                    ChatApi.getMessagesByToken(tokenRef.get(), params, ChangeLogCallback(error, tokenRef, hasMoreRef, moreLock, updatedChannels, deletedChannelUrls))
                    moreLock.await()
                    val exception = error.get()
                    if (exception == null) {
                        handler.onChannelsUpdated(updatedChannels, deletedChannelUrls, tokenRef.get(), hasMoreRef.get())
                    } else {
                        Logger.debug("channel changelog api error with token: $exception")
                        // 400111 is the invalid token error: reset the token and try again
                        if (exception.code == 400111) {
                            source.clearToken()
                            retryCount++
                            fetchChangeLogsAsync(source, handler)
                            return null
                        } else {
                            throw exception
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.error(e)
                handler.onError(SendbirdException(e))
            }
            Logger.debug("retryCount: $retryCount")
            retryCount = 0
            return tokenRef.get()
        } else {
            Logger.debug("exceeded max retry count")
            handler.onError(
                SendbirdException(
                    "Invalid token error exceeded max retry count",
                    400111,
                ),
            )
            retryCount = 0
            return null
        }
    }

    companion object {
        /**
         * Delegates straight to applyChangeLogMorePage with the same arguments.
         */
        fun forwardChangeLogPage(
            error: AtomicReference<SendbirdException?>,
            tokenRef: AtomicReference<String?>,
            hasMoreRef: AtomicBoolean,
            lock: CountDownLatch,
            updatedChannels: MutableList<GroupChannel>,
            deletedChannelUrls: MutableList<String>,
            updated: List<GroupChannel>?,
            deleted: List<String>?,
            hasMore: Boolean,
            newToken: String?,
            exp: SendbirdException?,
        ) = applyChangeLogMorePage(error, tokenRef, hasMoreRef, lock, updatedChannels, deletedChannelUrls, updated, deleted, hasMore, newToken, exp)

        /**
         * Results cross back to the waiting fetch through the atomics and lists. An error leaves
         * the token and lists untouched. The finally block counts the latch down even if copying
         * throws, so the waiting fetch is not left blocked.
         */
        fun applyChangeLogPage(
            error: AtomicReference<SendbirdException?>,
            tokenRef: AtomicReference<String?>,
            hasMoreRef: AtomicBoolean,
            lock: CountDownLatch,
            updatedChannels: MutableList<GroupChannel>,
            deletedChannelUrls: MutableList<String>,
            updated: List<GroupChannel>?,
            deleted: List<String>?,
            hasMore: Boolean,
            newToken: String?,
            exp: SendbirdException?,
        ) {
            try {
                when {
                    exp != null -> error.set(exp)
                    else -> {
                        tokenRef.set(newToken)
                        hasMoreRef.set(hasMore)
                        updated?.let { updatedChannels.addAll(it) }
                        deleted?.let { deletedChannelUrls.addAll(it) }
                    }
                }
            } finally {
                lock.countDown()
            }
        }

        /**
         * Same steps as applyChangeLogPage, releasing the token-paging latch instead.
         */
        fun applyChangeLogMorePage(
            error: AtomicReference<SendbirdException?>,
            tokenRef: AtomicReference<String?>,
            hasMoreRef: AtomicBoolean,
            moreLock: CountDownLatch,
            updatedChannels: MutableList<GroupChannel>,
            deletedChannelUrls: MutableList<String>,
            updated: List<GroupChannel>?,
            deleted: List<String>?,
            hasMore: Boolean,
            newToken: String?,
            exp: SendbirdException?,
        ) {
            try {
                when {
                    exp != null -> error.set(exp)
                    else -> {
                        tokenRef.set(newToken)
                        hasMoreRef.set(hasMore)
                        updated?.let { updatedChannels.addAll(it) }
                        deleted?.let { deletedChannelUrls.addAll(it) }
                    }
                }
            } finally {
                moreLock.countDown()
            }
        }
    }

}
