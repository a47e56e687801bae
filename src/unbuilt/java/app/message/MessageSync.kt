/*
 * Keeps a group channel's locally cached message range in step with the server by paging backward
 * (prev) and forward (next) from the cached chunk's edges. run is the entry point: it reloads the
 * chunk, then hands the prev and next loops to two single-thread executors and waits for them. The
 * next side runs only when shouldLoadNext says so. Each loop fetches a page, merges it through
 * channel.updateMessageChunk, updates the cache and moves its timestamp pointer. The loop
 * continues until the page cap, a short page, a refused merge or canContinue stops it. Instances
 * compare by priority and then createdAt, and are equal when their channel URLs match.
 */
package app.message

import app.channel.ChannelType
import app.channel.GroupChannel
import app.chat.ChatContext
import app.connection.ClientType
import app.log.LogCategory
import logging.Logger
import app.message.params.MessageListParams
import app.message2.BaseMessage
import app.utils.ApiResult
import app.utils.Either
import app.utils.HashUtils
import chat.request.MessageListRequest
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.max

/**
 * maxLoopCount holds the page caps as (prev, next), where -1 means no cap; fetchCount is the page
 * size used on each side.
 */
internal class MessageSync(
    private val context: ChatContext,
    val channel: GroupChannel,
    private val maxLoopCount: Pair<Int, Int> = -1 to -1,
    private val fetchCount: Int = 100,
) : Comparable<MessageSync> {
    /**
     * Each direction has its own single-thread executor, so prev loads queue behind one another
     * and can run alongside next loads.
     */
    private val prevWorker = Executors.newSingleThreadExecutor()
    private val nextWorker = Executors.newSingleThreadExecutor()

    private val priority = AtomicInteger(0) // 0 is default, 1 is prioritized.
    /**
     * Used only as the tie-breaker in compareTo when priorities are equal.
     */
    private val createdAt = AtomicLong(System.currentTimeMillis())

    var isLive = true
        private set

    companion object {
        fun copy(messageSync: MessageSync): MessageSync {
            // The copy gets fresh executors and a live state but keeps the queue ordering values,
            // so it sorts where the original did.
            return MessageSync(messageSync.context, messageSync.channel, messageSync.maxLoopCount, messageSync.fetchCount).apply {
                priority.set(messageSync.priority.get())
                createdAt.set(messageSync.createdAt.get())
            }
        }
    }

    private fun loadPrevWorker(from: Long) {
        var nextStartTs = from
        val messageChunk = channel.messageChunk
        Logger.log(LogCategory.MESSAGE_SYNC, "loading prev with chunk: ${messageChunk?.rangeString()}, from: $from, prevSyncDone: ${messageChunk?.isPrevSyncDone}")
        // Prev loading is skipped once the chunk reports isPrevSyncDone; with no chunk at all it
        // starts from scratch.
        if (messageChunk == null || !messageChunk.isPrevSyncDone) {
            // With no chunk yet, nothing is cached, so the prev loop also takes the next side's
            // page budget: caps (3, 2) allow 5 prev pages. If either cap is -1, only the prev cap
            // applies.
            val prevLoopCount = when {
                messageChunk != null -> maxLoopCount.first
                maxLoopCount.first != -1 && maxLoopCount.second != -1 -> maxLoopCount.first + maxLoopCount.second
                else -> maxLoopCount.first
            }
            Logger.log(LogCategory.MESSAGE_SYNC, "prevLoopCount: $prevLoopCount")

            if (messageChunk != null) {
                val cachedCount = context.channelCacheManager.getCachedCount(channel)
                val maxPrevLoopCount = maxLoopCount.first
                // Skips the load when the cache already holds a full budget. For example,
                // fetchCount 100 and prev cap 3 stop here once 300 or more messages are cached.
                if (maxPrevLoopCount != -1 && cachedCount >= fetchCount * maxPrevLoopCount) {
                    Logger.log(LogCategory.MESSAGE_SYNC,
                        "prev already loaded. maxPrevLoopCount: $maxPrevLoopCount, fetchCount: $fetchCount, cachedCount: $cachedCount")
                    return
                }
            }

            var loopCount = 0
            val messageListParams = MessageListParams.create(fetchCount, 0)
            do {
                Logger.log(LogCategory.MESSAGE_SYNC, "loading from: $nextStartTs")
                val messages = fetchMessages(channel, nextStartTs, messageListParams)
                Logger.log(LogCategory.MESSAGE_SYNC, "messages : ${messages.size}")
                // A full page, not counting messages sitting exactly at the boundary timestamp,
                // means older messages may remain. With 100 requested, 100 such messages give true
                // and 40 give false.
                val hasPrev = messageListParams.countMessagesNotAt(messages, nextStartTs) >= messageListParams.previousResultSize

                val newChunk = MessageChunk.FACTORY.fromMessages(messages, hasPrev)
                // A false result means the merge was refused, so the loop ends without touching
                // the cache.
                val canContinue = channel.updateMessageChunk(newChunk)
                if (!canContinue) {
                    Logger.log(LogCategory.MESSAGE_SYNC, "updateMessageChunk failed. stopping worker")
                    break
                }

                val hasNext = channel.messageChunk?.isPrevSyncDone != true
                context.channelCacheManager.updateCache(channel)

                // The next page starts at the merged chunk's oldest timestamp; Long.MAX_VALUE is
                // the fallback when the chunk is gone.
                nextStartTs = channel.messageChunk?.oldestTs ?: Long.MAX_VALUE
                Logger.log(LogCategory.MESSAGE_SYNC, "hasPrev: $hasNext, chunk: ${channel.messageChunk}, nextStartTs: $nextStartTs")

                // The cap is checked before throttling, so no sleep follows the last allowed page.
                if (prevLoopCount != -1 && ++loopCount >= prevLoopCount) {
                    break
                }

                throttle()

                if (!hasNext) {
                    break
                }

            } while (canContinue(prevWorker))
            Logger.log(LogCategory.MESSAGE_SYNC, "loopCount: $loopCount, enabled: ${prevWorker.isEnabled}")
        }
    }

    private fun loadNextWorker(from: Long) {
        var nextStartTs = from
        val shouldLoadNext = shouldLoadNext()
        val messageChunk = channel.messageChunk
        Logger.log(LogCategory.MESSAGE_SYNC, "loading next with ${messageChunk?.rangeString()}, from: $from, shouldLoadNext: $shouldLoadNext")
        if (!shouldLoadNext) return

        var loopCount = 0
        val nextLoopCount = maxLoopCount.second
        // Requests only messages after the pointer (0 before, fetchCount after), mirroring the
        // prev side's (fetchCount, 0).
        val messageListParams = MessageListParams.create(0, fetchCount)
        do {
            Logger.log(LogCategory.MESSAGE_SYNC, "loading from: $nextStartTs")
            val messages = fetchMessages(channel, nextStartTs, messageListParams)
            Logger.log(LogCategory.MESSAGE_SYNC, "messages : ${messages.size}")

            // Same full-page test as the prev side, applied to the after-count.
            val hasNext = messageListParams.countMessagesNotAt(messages, nextStartTs) >= messageListParams.nextResultSize
            val newChunk = MessageChunk.FACTORY.fromMessages(messages)

            val canContinue = channel.updateMessageChunk(newChunk)
            if (!canContinue) {
                Logger.log(LogCategory.MESSAGE_SYNC, "updateMessageChunk failed. stopping worker")
                break
            }

            val hasNextAndEnabled = hasNext && channel.messageChunk != null
            context.channelCacheManager.updateCache(channel)
            // If the merge left no chunk, this break leaves the loop at once, before the cap, the
            // throttle and the isEnabled check.
            val nextPtr = channel.messageChunk?.latestTs ?: break
            nextStartTs = nextPtr
            Logger.log(LogCategory.MESSAGE_SYNC, "hasNext: $hasNextAndEnabled, chunk: ${channel.messageChunk}, nextStartTs: $nextStartTs")

            // Next stops after exactly nextLoopCount pages.
            if (nextLoopCount != -1 && ++loopCount >= nextLoopCount) {
                break
            }

            throttle()

            if (!hasNextAndEnabled) {
                break
            }

        } while (canContinue(nextWorker))
        Logger.log(LogCategory.MESSAGE_SYNC, "loopCount: $loopCount, isEnabled: ${nextWorker.isEnabled}")
    }

    /**
     * Refuses new work after dispose; otherwise queues a prev load behind any already on the prev
     * executor.
     */
    fun loadPrevAsync(from: Long): Future<*> {
        if (!isLive) {
            throw SendbirdException("MessageSync is already disposed: ${channel.channelUrl}", 800100)
        }

        return prevWorker.submit { loadPrevWorker(from) }
    }

    fun loadNextAsync(from: Long): Future<*> {
        if (!isLive) {
            throw SendbirdException("MessageSync is already disposed: ${channel.channelUrl}", 800100)
        }

        return nextWorker.submit { loadNextWorker(from) }
    }

    fun prioritize() {
        priority.set(1)
        // Using max keeps createdAt from moving backward if the stored value is ahead of the
        // clock.
        createdAt.set(max(System.currentTimeMillis(), createdAt.get()))
    }

    /**
     * Synchronized, and blocking on each Future, so one run finishes all its loads before another
     * run on this instance starts.
     */
    @Synchronized
    fun run(allowedApiCallCount: Int) {
        Logger.log(LogCategory.MESSAGE_SYNC, "run : ${channel.channelUrl}. apiCallCount: $allowedApiCallCount")
        channel.reloadMessageChunk()

        val messageChunk = channel.messageChunk
        if (messageChunk == null) {
            Logger.log(LogCategory.MESSAGE_SYNC, "no chunk. loading only prev from ${Long.MAX_VALUE}")
            // With no chunk there are no edges to extend, so only a backward load from the newest
            // possible timestamp runs.
            loadPrevAsync(Long.MAX_VALUE)?.get()
            return
        } else {
            Logger.log(LogCategory.MESSAGE_SYNC, "starting chunk : ${messageChunk.rangeString()}")
        }

        // With a budget of one call at a time, the two directions run one after the other; any
        // other value lets both executors work at once.
        if (allowedApiCallCount == 1) {
            // load next and then prev
            val shouldLoadNext1 = shouldLoadNext()
            Logger.log(LogCategory.MESSAGE_SYNC, "loading both one by one. shouldLoadNext: $shouldLoadNext1, prevSyncDone: ${messageChunk.isPrevSyncDone}")

            if (shouldLoadNext1) {
                loadNextAsync(messageChunk.latestTs!!)?.get()
            }

            // The prev decision uses the chunk captured before the next load ran.
            if (!messageChunk.isPrevSyncDone) {
                loadPrevAsync(messageChunk.oldestTs)?.get()
            }

        } else {
            // both async
            val shouldLoadNext1 = shouldLoadNext()
            Logger.log(LogCategory.MESSAGE_SYNC, "loading both simultaneously. shouldLoadNext: $shouldLoadNext1")
            val next = if (shouldLoadNext1) loadNextAsync(messageChunk.latestTs!!) else null

            Logger.log(LogCategory.MESSAGE_SYNC, "prevSyncDone : ${messageChunk.isPrevSyncDone}")
            val prev = if (!messageChunk.isPrevSyncDone) loadPrevAsync(messageChunk.oldestTs) else null

            // Both futures are awaited, so an exception thrown in a worker comes out of get as an
            // ExecutionException here.
            next?.get()
            prev?.get()
        }
    }

    /**
     * Blocks the calling thread on the request queue. A failed result is rethrown as its
     * exception, and a successful one is parsed, saved to the cache when allowed, and returned.
     */
    fun fetchMessages(channel: GroupChannel, ts: Long, params: MessageListParams): List<BaseMessage> {
        Logger.log(LogCategory.MESSAGE_SYNC, "loadFrom $ts, limit=(${params.previousResultSize},${params.nextResultSize})")
        val request = MessageListRequest(
            useSubChannel = false,
            channelUrl = channel.channelUrl,
            messageId = 0L,
            afterTsBoundary = Either.Right(ts),
            params = params,
            userHint = params.replyType,
            isFromDb = false,
            isTestKey = false,
            clientType = ClientType.BACK_SYNC
        )

        val result = context.requestQueue.request(request).get()
        return when (result) {
            is ApiResult.Failure -> throw result.value
            is ApiResult.Success -> {
                val json = result.value
                // Reads the "messages" array; anything that is not an array yields no messages.
                val jsonArray: JsonArray? = if (json.has("messages")) {
                    try {
                        // A primitive cannot be read as an array, and casting an object to
                        // JsonArray throws, which the outer catch turns into null, so only a real
                        // array yields messages.
                        when (json.get("messages")) {
                            is JsonPrimitive -> {
                                val value = json.get("messages")
                                try {
                                    value.asJsonArray
                                } catch (e: Exception) {
                                    if (value !is JsonNull) {
                                        Logger.warn("Json parse expected : ${JsonArray::class.java.simpleName}, actual: $value")
                                    }
                                    null
                                }
                            }
                            is JsonObject -> json.get("messages") as JsonArray
                            is JsonArray -> json.get("messages") as JsonArray
                            else -> null
                        }
                    } catch (e: Exception) {
                        Logger.debug(e)
                        null
                    }
                } else {
                    null
                }

                // Elements that are not JSON objects are skipped.
                val messagesArray = jsonArray?.mapNotNull {
                    try {
                        it.asJsonObject
                    } catch (e: Exception) {
                        if (it !is JsonNull) {
                            Logger.warn("Json parse expected : ${JsonObject::class.java.simpleName}, actual: $it")
                        }
                        null
                    }
                } ?: emptyList()

                // Elements that BaseMessage.create returns as null are dropped; the save runs only
                // for a cacheable channel with at least one parsed message.
                messagesArray.mapNotNull { messageJson ->
                    BaseMessage.create(context, messageJson, channel.channelUrl, ChannelType.GROUP)
                }.also {
                    if (channel.isCacheable() && it.isNotEmpty()) {
                        context.channelCacheManager.save(it)
                    }
                }
            }
        }
    }

    fun canContinue(worker: ExecutorService): Boolean {
        // Checked after each page, so turning off the local cache or making the channel
        // uncacheable ends both loops at their next page boundary.
        return worker.isEnabled && context.isLocalCacheEnabled && channel.isCacheable()
    }

    fun shouldLoadNext(): Boolean {
        val lastMessage = channel.lastMessage
        // Returns false only when the channel's last message timestamp equals the chunk's newest
        // timestamp; with no chunk, latestTs is null and the result is true.
        return if (lastMessage != null && lastMessage.createdAt == channel.messageChunk?.latestTs) {
            false
        } else true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MessageSync
        // Only the channel URL counts, so two syncs for one channel are equal whatever their
        // priority or createdAt, consistent with hashCode.
        if (channel.channelUrl != other.channel.channelUrl) return false
        return true
    }

    override fun hashCode(): Int {
        return HashUtils.hashOf(channel.channelUrl)
    }

    override fun compareTo(other: MessageSync): Int {
        // A prioritized sync (1) sorts above a default one (0); with equal priority the later
        // createdAt sorts higher.
        var comp = priority.get().compareTo(other.priority.get())
        if (comp == 0) {
            comp = createdAt.get().compareTo(other.createdAt.get())
        }
        return comp
    }

    fun throttle() {
        // Sleeps the calling worker thread, spacing out page requests by the configured throttle.
        Thread.sleep(context.cacheSettings.throttleMillis())
    }

    fun dispose() {
        Logger.log(LogCategory.MESSAGE_SYNC, "dispose : $this")
        // Repeated calls return early, so the executors are shut down once; shutdownNow also
        // interrupts a load that is running or sleeping.
        if (!isLive) return
        isLive = false
        if (prevWorker.isEnabled) {
            prevWorker.shutdownNow()
        }
        if (nextWorker.isEnabled) {
            nextWorker.shutdownNow()
        }
    }

    override fun toString(): String {
        return "MessageSync(channel=${channel.channelUrl}, isLive=$isLive, priority=$priority, createdAt=$createdAt)"
    }
}
