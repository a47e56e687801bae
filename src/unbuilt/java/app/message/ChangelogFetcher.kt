/*
 * Pulls message changelogs for a group channel on one worker thread, paging by token and handing
 * each page to the listener. Without a stored token it first asks from the provider's default
 * timestamp. A 400111 error resets the provider and queues a fresh run, up to three times in a
 * row, counted in retryCount, which persists across runs. The Future from fetchChangelogs yields
 * the last token seen, or is an already completed future once dispose has stopped the executor.
 */
package app.message

import com.sendbird.android.exception.SendbirdException
import app.changelog.ChangeLogProvider
import app.channel.BaseChannel
import app.channel.GroupChannel
import app.chat.ChatContext
import app.chat.callback.MessageChangeListener
import logging.Logger
import app.message.params.MessageChangeLogsParams
import app.util.Either
import app.util.Futures
import app.util.TaskExecutor
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicReference

internal class ChangelogFetcher(
    private val context: ChatContext,
    private val channel: BaseChannel
) {
    private val options = MessageChangeLogsParams.defaults()
    private val executor = TaskExecutor(Executors.newSingleThreadExecutor())

    /**
     * Changed only inside runs on the single executor thread; reset to 0 when a run finishes or
     * gives up, but kept when a run ends by requeueing itself.
     */
    private var retryCount = 0

    private fun fetchChangelogsWithRetry(handler: MessageChangeListener, source: ChangeLogProvider): String? {
        // After three requeued retries the listener gets a 400111 error and the count starts over.
        if (retryCount >= 3) {
            Logger.debug("exceeded max retry count")
            handler.onError(SendbirdException("Invalid token error exceeded max retry count", 400111))
            retryCount = 0
            return null
        }

        var token = AtomicReference(source.getToken())
        var lastToken: String? = null
        try {
            // Any other channel type skips fetching and returns null.
            when (channel) {
                is GroupChannel -> {
                    if (token.get().isNullOrEmpty()) {
                        Logger.debug("++ changelogs token=${token.get()}")
                        val defaultTimestamp = source.getDefaultTimestamp()
                        Logger.debug("++ changelogs default timestamp=${defaultTimestamp}")
                        val result = context.messageManager.getMessageChangeLogs(
                            channel, Either.Right(defaultTimestamp), options.messagePayloadFilter, options.replyType, true
                        )

                        // The loop is seeded with the first page's token.
                        token.set(result.token)
                        lastToken = result.token
                        handler.onMessagesUpdated(result.messages, result.deleted, result.token)
                    }

                    while (!token.get().isNullOrEmpty()) {
                        val result = try {
                            context.messageManager.getMessageChangeLogs(
                                channel, Either.Left(token.get()), options.messagePayloadFilter, options.replyType, true
                            )
                        } catch (e: SendbirdException) {
                            Logger.debug("message changelog api error with token: $e")
                            // The token is invalid: reset the provider and queue a new run behind
                            // this one on the same thread; this run's future yields null and
                            // retryCount is kept.
                            if (e.code == 400111) {
                                source.reset()
                                retryCount++
                                fetchChangelogs(source, handler)
                                return null
                            } else {
                                throw e
                            }
                        }

                        // The last page's token is still reported and returned even though it ends
                        // the loop; e.g. pages (t1, hasMore) then (t2, no more) return t2.
                        token.set(if (result.hasMore) result.token else null)
                        lastToken = result.token
                        handler.onMessagesUpdated(result.messages, result.deleted, result.token)
                    }

                }
            }
        } catch (e: Exception) {
            // Other failures go to onError, and the run still returns the token of the last page
            // delivered before them.
            Logger.logException(e)
            handler.onError(SendbirdException(e))
        }
        Logger.debug("retryCount: $retryCount")
        retryCount = 0
        return lastToken
    }

    fun dispose() {
        Logger.debug("dispose")
        executor.shutdown()
    }

    fun fetchChangelogs(source: ChangeLogProvider, handler: MessageChangeListener): Future<String?> {
        return if (!executor.isRunning()) {
            Futures.immediateFuture()
        } else executor.submit {
            fetchChangelogsWithRetry(handler, source)
        }
    }
}
