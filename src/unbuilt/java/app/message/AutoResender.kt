/*
 * Queues pending user and file messages and resends them in order, one at a time, on a single
 * worker thread while connected. register stores a pending message through the cache manager and
 * enqueues it, and schedules a resendHead task when online; onConnected also schedules one, while
 * onDisconnected and clearAll cancel them. Each resendHead takes the queue head, finds its channel
 * from the cache or the API, sends it and blocks until the send callback fires. The outcome
 * decides whether the head is removed, every queued message of that channel is dropped, or the
 * head waits for a later scheduled run.
 */
package app.message

import androidx.annotation.VisibleForTesting
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import app.channel.BaseChannel
import app.channel.ChannelType
import app.groupchannel.ChannelDetailRequest
import app.log.LogCategory
import logging.Logger
import app.message2.BaseMessage
import app.message2.FileMessage
import app.message2.MessageStatus
import app.message2.UserMessage
import app.openchannel.OpenChannelGetRequest
import app.util.ApiResult
import cache.data.CacheManager
import chat.main.p_2
import java.util.concurrent.BlockingQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicReference

internal class AutoResender(private val channelCacheManager: CacheManager) {

    /**
     * Resend order; the head is only peeked while its send is in flight and removed once its
     * outcome is final, so later messages wait behind it.
     */
    private val pendingMessages: BlockingQueue<BaseMessage> = LinkedBlockingQueue()
    /**
     * Every submitted task, kept so clearAll and onDisconnected can cancel them; entries are
     * removed only there.
     */
    private val futures = mutableListOf<Future<*>>()
    /**
     * One thread, so queued resendHead tasks run strictly one after another and never send two
     * messages at once.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Read without the lock by register and resendHead; only an exact true counts as online, and
     * it starts offline until onConnected.
     */
    private val online: AtomicReference<Boolean?> = AtomicReference(false)

    @Synchronized
    fun clearAll() {
        Logger.log(LogCategory.AUTO_RESENDER, "clearAll")
        // cancel(true) interrupts a task that is blocked waiting on a send or channel request.
        futures.forEach { it.cancel(true) }
        futures.clear()
        // Stored copies are deleted before the in-memory queue is emptied, since the list to
        // delete is a snapshot of that queue.
        channelCacheManager.removeMessages(pendingMessages.toList())
        pendingMessages.clear()
    }

    /**
     * Outcome of one resend attempt; resendHead branches on it to decide what happens to the
     * queue.
     */
    internal sealed class ResendResult {
        // successfully sent
        class Succeeded(val message: BaseMessage) : ResendResult() {
            override fun toString(): String {
                return "Succeeded(message=${message.debugString})"
            }
        }

        // send failed retryable
        class AutoResendableFailed(val message: BaseMessage, val e: SendbirdException) : ResendResult() {
            override fun toString(): String {
                return "AutoResendableFailed(message=${message.debugString}, e=$e)"
            }
        }

        // send failed not retryable
        class NonAutoResendableFailed(val message: BaseMessage?, val e: SendbirdException) : ResendResult() {
            override fun toString(): String {
                return "NonAutoResendableFailed(message=${message?.debugString}, e=$e)"
            }
        }

        // channel deleted or not found
        data class ChannelDeleted(val failOnGetChannel: Boolean) : ResendResult() {
            override fun toString(): String {
                return "ChannelDeleted(failOnGetChannel=$failOnGetChannel)"
            }
        }
    }

    @VisibleForTesting
    internal fun resend(message: BaseMessage): ResendResult {
        // A network error on the lookup keeps the message queued for the next resend. Any other
        // lookup failure gives null, which is treated as a deleted channel and drops all queued
        // messages for that URL.
        val channel = try {
            getOrFetchChannel(message)
        } catch (e: SendbirdException) {
            return ResendResult.AutoResendableFailed(message, e)
        } ?: return ResendResult.ChannelDeleted(true)
        val (sent, e) = sendAndAwait(channel, message)
        Logger.log(LogCategory.AUTO_RESENDER, "resend result status:${sent?.sendingStatus}, e:$e")
        return if (sent == null) {
            // A null sent message gives a non-retryable failure with no message, so resendHead
            // still removes the head.
            ResendResult.NonAutoResendableFailed(null, e!!)
        } else if (e == null) {
            ResendResult.Succeeded(sent)
        } else if (NonRetryableErrorCodes.ignoredErrorCodes.contains(sent.errorCode)) {
            // These error codes are checked before isRetryable, so they drop every queued message
            // of the channel even when the message is retryable; false marks that the send, not
            // the lookup, failed.
            ResendResult.ChannelDeleted(false)
        } else if (sent.isRetryable) {
            ResendResult.AutoResendableFailed(sent, e)
        } else ResendResult.NonAutoResendableFailed(sent, e)
    }

    /**
     * Returns a clean cached channel, or fetches it by channel type and upserts the result; on API
     * failure a dirty cached copy is used if one exists. Errors whose code is in
     * BaseMessage.DEFAULT_CODES are rethrown, and every other failure gives null.
     */
    fun getOrFetchChannel(message: BaseMessage): BaseChannel? {
        return try {
            val mediatorProcessor = p_2.main.connectionInProgress
            val channelType = message.channelType
            val url = message.channelUrl
            // An empty URL throws here and the outer catch turns it into null unless its code is
            // in DEFAULT_CODES.
            if (url.isEmpty()) {
                SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.").also {
                    Logger.w(it.message)
                }.let { throw it }
            }

            val cache = mediatorProcessor.channelCacheManager.getChannel(url)

            val resultChannel = when {
                cache is BaseChannel && !cache.isDirty -> {
                    Logger.debug("fetching channel from cache: ${cache.url}")
                    cache
                }
                else -> {
                    val request = when (channelType) {
                        ChannelType.OPEN -> OpenChannelGetRequest(url, includeMyReport = true)
                        ChannelType.GROUP -> ChannelDetailRequest(url, includeMyMessageTTL = true)
                    }

                    Logger.debug("fetching channel from api: $url")
                    // Blocks the calling thread until the request completes.
                    mediatorProcessor.requestQueue.send(request).get().run {
                        when (this) {
                            is ApiResult.Success -> {
                                Logger.debug("return from remote")
                                val response = value
                                // cacheLock is held while the channel object is built and
                                // upserted, and released in finally even when either step throws.
                                val lock = mediatorProcessor.cacheLock
                                lock.lock()
                                try {
                                    mediatorProcessor.channelCacheManager.upsertChannel(
                                        mediatorProcessor.getOrCreateChannel(channelType, response, false),
                                        true
                                    ) as BaseChannel
                                } catch (e: Exception) {
                                    // non-Sendbird failures are wrapped
                                    throw if (e is SendbirdException) e else SendbirdException(e)
                                } finally {
                                    lock.unlock()
                                }
                            }
                            is ApiResult.Failure -> {
                                // A stale cached channel is returned rather than failing when the
                                // API call fails.
                                if (cache is BaseChannel) {
                                    Logger.debug("remote failed. return dirty cache ${cache.url}")
                                    cache
                                } else throw exception
                            }
                        }
                    }
                }
            }
            resultChannel
        } catch (e: Exception) {
            // Network and connection errors are passed on to the caller.
            if (e is SendbirdException && e.code in BaseMessage.DEFAULT_CODES) throw e
            // Reached for every other exception, which resend reports as a deleted channel.
            null
        }
    }

    /**
     * Appends stored pending messages without scheduling a resend; they are sent once onConnected,
     * or register while online, schedules a run.
     */
    fun loadPendingMessages() {
        val loaded = channelCacheManager.loadPendingMessages()
        pendingMessages.addAll(loaded)
    }

    @Synchronized
    fun onConnected() {
        Logger.log(LogCategory.AUTO_RESENDER, "onConnected")
        online.set(true)
        scheduleResend()
    }

    // auto cancel previously scheduled & pending tasks(resendHeadAndRepeat) when disconnected
    @Synchronized
    fun onDisconnected() {
        Logger.log(LogCategory.AUTO_RESENDER, "onDisconnected")
        online.set(false)
        // cancel(true) also interrupts a resend that is blocked in a send or channel request.
        futures.forEach { it.cancel(true) }
        futures.clear()
    }

    fun register(message: BaseMessage): Boolean {
        // Only messages still PENDING are accepted; others return false and are neither stored nor
        // queued.
        if (message.sendingStatus != MessageStatus.PENDING) return false
        if (pendingMessages.any { it.messageType == message.messageType }) return true
        message.autoResendRegistered = true
        message.sendingStatus = MessageStatus.PENDING
        channelCacheManager.saveMessages(listOf(message))
        Logger.log(LogCategory.AUTO_RESENDER, "register new message")
        pendingMessages.add(message)
        // While offline the message only waits in the queue until onConnected schedules a run.
        if (online.get() == true) {
            scheduleResend()
        }
        return true
    }

    @VisibleForTesting
    internal fun sendAndAwait(channel: BaseChannel, baseMessage: BaseMessage): Pair<BaseMessage?, SendbirdException?> {
        val latch = CountDownLatch(1)
        var result: Pair<BaseMessage?, SendbirdException?>? = null
        if (baseMessage is UserMessage) {
            channel.context.messageManager.sendUserMessage(channel, baseMessage) { sent: UserMessage?, e: SendbirdException? ->
                result = sent to e
                latch.countDown()
            }
        } else if (baseMessage is FileMessage) {
            channel.context.messageManager.sendFileMessage(channel, baseMessage) { sent: FileMessage?, e: SendbirdException? ->
                result = sent to e
                latch.countDown()
            }
        }
        // Waits for the callback; an interrupt from cancel(true) throws InterruptedException out
        // of this call.
        latch.await()
        // The callback writes result before counting down, and await makes that write visible
        // here.
        return result!!
    }

    @Synchronized
    fun scheduleResend() {
        Logger.log(LogCategory.AUTO_RESENDER, "resendHeadAndRepeat called [queue : ${pendingMessages.size}]")
        // Each call adds one task to the single-thread queue; a task that finds the queue empty
        // just returns, so extra calls only cost an empty run.
        val future = executor.submit {
            resendHead()
        }
        futures.add(future)
    }

    // after each success or non-auto-resendable failed calls this func to reserve next
    private fun resendHead() {
        // Peeked, not polled, so the head stays in place until its outcome is known.
        val head = pendingMessages.peek() ?: return
        // An offline run ends without rescheduling; onConnected starts the chain again.
        if (online.get() == true) {
            val result = resend(head)
            Logger.log(LogCategory.AUTO_RESENDER, "auto resend result : $result")
            when (result) {
                is ResendResult.ChannelDeleted -> {
                    // Drops every queued message for that URL, not just the head; e.g. queue
                    // [A(url1), B(url2), C(url1)] becomes [B] after A reports ChannelDeleted.
                    channelCacheManager.clearChannelCache(head.channelUrl)
                    pendingMessages.removeAll { it.channelUrl == head.channelUrl }
                    scheduleResend()
                }
                is ResendResult.Succeeded,
                is ResendResult.NonAutoResendableFailed -> {
                    // Removes the head that was just resent, then chains the next run.
                    pendingMessages.poll()
                    scheduleResend()
                }
                is ResendResult.AutoResendableFailed -> {
                    // stays at the head until the next scheduled resend
                }
            }
        }
    }
}
