/*
 * Runs message sync for each channel on background threads and caps how many API calls run at
 * once. Channels wait in a priority queue. A single consumer thread takes the highest entry,
 * reserves permits from a semaphore sized to the API-call limit, records the entry in
 * runningMessages and hands it to a cached worker pool. Each worker runs the sync and then gives
 * its permits back. setMaxApiCalls rebuilds the consumer, the pool and the semaphore, re-queuing
 * copies of any running syncs, and stop tears all of it down. runFirst moves one channel ahead and
 * interrupts the consumer so it reads the queue again.
 */
package app.message

import log.LogCategory
import logging.Logger
import app.channel.GroupChannel
import app.chat.ChatContext
import util.Dispatcher
import java.util.Collections
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.min

internal class MessageSyncManager(private val context: ChatContext) {
    /**
     * The current API-call limit; 0 means the manager is stopped or is being restarted.
     */
    private val activeApiCalls = AtomicInteger(0)
    /**
     * Reverse natural order makes take() return the greatest MessageSync by its own compareTo.
     */
    private val messageQueue: BlockingQueue<MessageSync> = PriorityBlockingQueue(11, Collections.reverseOrder())
    private var consumer = Executors.newSingleThreadExecutor()
    /**
     * Holds the thread running consumeMessages, so runFirst can interrupt a blocked take() or
     * acquire().
     */
    private var consumerThread = AtomicReference<Thread>()
    private var workerPool = Executors.newCachedThreadPool()
    private var apiCallPermits = Semaphore(0)
    private val active = AtomicBoolean()
    /**
     * Keyed by channel URL; the consumer checks it so it does not start a second live sync for the
     * same channel.
     */
    private val runningMessages: MutableMap<String, MessageSync> = ConcurrentHashMap()
    private val callbacks: MutableMap<String, SyncCallback> = mutableMapOf()

    @Synchronized
    fun addChannels(channels: Collection<GroupChannel>, fetchCount: Int = 100) {
        // Channels flagged as sync-skipped or not syncable are filtered out before queuing.
        if (!context.isLocalCacheEnabled) return
        if (channels.isEmpty()) {
            return
        }
        Logger.log(LogCategory.MESSAGE_SYNC, "add ${channels.size} channels")
        channels
            .filter { !it.isSyncSkipped && it.isSyncable }
            .map {
                MessageSync(
                    context,
                    it,
                    1 to -1,
                    fetchCount
                )
            }
            .forEach { messageQueue.offer(it) }
        // Wakes the consumer again if it died while the manager was still marked active.
        restartIfNeeded()
    }

    fun disposeChannels(channelUrls: Collection<String>) {
        if (channelUrls.isEmpty()) {
            return
        }
        Logger.log(LogCategory.MESSAGE_SYNC, "dispose ${channelUrls.size} channels")
        channelUrls.forEach { channelUrl ->
            Logger.log(LogCategory.MESSAGE_SYNC, "dispose $channelUrl")
            // Queued entries for the channel are dropped, and a running one is disposed; its
            // worker's finally block then removes it from runningMessages.
            messageQueue.removeAll { it.channel.url == channelUrl }
            val current = runningMessages[channelUrl]
            current?.dispose()
        }
    }

    @Synchronized
    fun restartIfNeeded() {
        Logger.log(LogCategory.MESSAGE_SYNC, "active: ${active.get()}, enabled: ${consumer.isEnabled()}")
        if (active.get() && !consumer.isEnabled()) {
            // Zeroing the count first keeps setMaxApiCalls from returning early on "same number".
            // For example, with a limit of 4, getAndSet(0) returns 4, and setMaxApiCalls(4) then
            // sees 0, which differs, so it rebuilds.
            setMaxApiCalls(activeApiCalls.getAndSet(0))
        }
    }

    @Synchronized
    fun runFirst(channel: GroupChannel) {
        if (!context.isLocalCacheEnabled || !channel.isSyncable || channel.isSyncSkipped) return
        Logger.log(LogCategory.MESSAGE_SYNC, "runFirst : ${channel.url}")
        val current = runningMessages[channel.url]
        if (current == null) {
            val newMessageSync = MessageSync(context, channel)
            newMessageSync.prioritize()
            val requiredCount = requiredApiCalls(channel)
            Logger.log(LogCategory.MESSAGE_SYNC, "requiredApiCall: $requiredCount, available: ${apiCallPermits.availablePermits()}")
            // Only a probe: the permits are released at once below, because the consumer does the
            // real acquiring.
            val acquired = apiCallPermits.tryAcquire(requiredCount)
            Logger.log(LogCategory.MESSAGE_SYNC, "acquired: $acquired")
            Logger.log(LogCategory.MESSAGE_SYNC, "offer: $newMessageSync")
            messageQueue.offer(newMessageSync)
            // An interrupt in take() or acquire() throws inside consumeMessages, which re-queues
            // whatever it held, so the new prioritized entry is considered next.
            consumerThread.get()?.interrupt()
            if (acquired) {
                apiCallPermits.release(requiredCount)
            } else {
                // not enough api call. remove others
                Logger.log(LogCategory.MESSAGE_SYNC, "not enough api call. removing other")
                // The smallest running sync by natural ordering is the one evicted; a copy is
                // queued so it runs again later.
                val toRemove = runningMessages.values.minOrNull()
                if (toRemove != null) {
                    Logger.log(LogCategory.MESSAGE_SYNC, "force dispose : $toRemove and add again")
                    toRemove.dispose()
                    messageQueue.offer(MessageSync.copy(toRemove))
                }

            }
            restartIfNeeded()
        } else {
            // A sync already running for this channel is only raised in priority; no new entry is
            // queued.
            current.prioritize()
            Logger.log(LogCategory.MESSAGE_SYNC, "already running : $current")
        }
    }

    fun startSync() {
        if (!context.isLocalCacheEnabled || syncDisabled) {
            stop(); return
        }
        // The limit is capped at 4: a setting of 10 gives 4, and a setting of 0 leads to stop() in
        // setMaxApiCalls.
        setMaxApiCalls(min(context.cacheSettings.maxApiCalls, 4))
    }


    @Synchronized
    fun setMaxApiCalls(maxApiCall: Int) {
        if (!context.isLocalCacheEnabled) {
            stop(); return
        }
        Logger.log(LogCategory.MESSAGE_SYNC, "start synchronizer. maxApiCall: $maxApiCall")
        if (activeApiCalls.getAndSet(maxApiCall) == maxApiCall) {
            Logger.log(LogCategory.MESSAGE_SYNC, "same number of workers")
            return
        }
        // Running syncs are queued again as copies before shutdownNow interrupts their workers, so
        // their work is redone under the new consumer.
        runningMessages.values.forEach { messageQueue.offer(MessageSync.copy(it)) }
        consumer.shutdownNow()
        workerPool.shutdownNow()
        runningMessages.clear()

        val count = activeApiCalls.get()
        // A limit of 0 or less stops everything, which also clears the queue.
        if (count <= 0) stop()
        else {
            // (re)-start consumer
            apiCallPermits = Semaphore(count)
            consumer = Executors.newSingleThreadExecutor()
            workerPool = Executors.newCachedThreadPool()
            createConsumer(consumer)
        }
    }

    fun createConsumer(consumer: ExecutorService) {
        if (!context.isLocalCacheEnabled) return
        Logger.log(
            LogCategory.MESSAGE_SYNC,
            "createConsumer. max permit : ${apiCallPermits.availablePermits()}"
        )
        // active is set before the consumer starts, so restartIfNeeded will revive it if it exits.
        active.set(true)
        consumer.submit {
            consumeMessages(consumer)
        }
    }

    fun dispatchWorker(messageSync: MessageSync, apiCallCount: Int, permits: Semaphore) {
        Logger.log(LogCategory.MESSAGE_SYNC, "apiCallCount: $apiCallCount")
        // The entry is registered before the worker is submitted, so a later take of the same
        // channel sees it as running.
        runningMessages[messageSync.channel.url] = messageSync
        workerPool.submit {
            runWorker(messageSync, apiCallCount, permits)
        }
    }

    fun stop() {
        Logger.log(LogCategory.MESSAGE_SYNC, "disposing message syncmanager")
        // Once active is false, restartIfNeeded no longer brings the consumer back.
        active.compareAndSet(true, false)
        activeApiCalls.set(0)
        consumer.shutdownNow()
        workerPool.shutdownNow()
        runningMessages.clear()
        messageQueue.clear()
    }

    fun requiredApiCalls(channel: GroupChannel): Int {
        Logger.log(LogCategory.MESSAGE_SYNC, "getting required apicall for ${channel.url}")
        // One call is the default. Two are needed when an unfinished previous sync's latestTs does
        // not match the last message. For example, latestTs 500 against a last message created at
        // 800, or no last message at all, gives 2.
        var apiCall = 1
        val syncContext = channel.syncContext
        if (syncContext != null && !syncContext.isPrevSyncDone) {
            val syncRange = syncContext.latestTs
            val lastSend = channel.lastMessage
            if (lastSend == null || syncRange != lastSend.createdAt) {
                apiCall = 2
            }
        }
        return apiCall
    }

    private fun consumeMessages(consumer: ExecutorService) {
        consumerThread.set(Thread.currentThread())
        // The loop ends only after this executor is shut down; an interrupt alone only restarts
        // the iteration.
        while (consumer.isEnabled()) {
            var messageSync: MessageSync? = null
            try {
                messageSync = messageQueue.take()
                Logger.log(LogCategory.MESSAGE_SYNC, "consumer take $messageSync, queueSize: ${messageQueue.size}")
                val current = runningMessages[messageSync.channel.url]
                // If a live sync already exists for the channel, the taken entry is dropped, not
                // re-queued.
                if (current == null || !current.isLive) {
                    // Permits go back to the semaphore they were taken from, even if
                    // setMaxApiCalls replaces it meanwhile.
                    val permits = apiCallPermits
                    var acquired = 1
                    var apiCallCount = requiredApiCalls(messageSync.channel)
                    // The need is capped by the limit: with a limit of 1, a need of 2 becomes 1.
                    apiCallCount = min(apiCallCount, activeApiCalls.get())
                    Logger.log(LogCategory.MESSAGE_SYNC, "requiredApiCall: $apiCallCount")
                    if (apiCallCount == 1) {
                        permits.acquire(apiCallCount)
                        acquired = apiCallCount
                    } else if (!permits.tryAcquire(apiCallCount)) {
                        permits.acquire(1)
                    } else {
                        acquired = apiCallCount
                    }
                    Logger.log(LogCategory.MESSAGE_SYNC, "api call count acquired : $acquired")
                    dispatchWorker(messageSync, acquired, permits)
                } else {
                    Logger.log(LogCategory.MESSAGE_SYNC, "already running : $messageSync")
                }
            } catch (e: Exception) {
                if (messageSync != null) {
                    // An entry taken before the failure is re-queued as a fresh copy. If the
                    // consumer was interrupted while waiting in take(), messageSync is still null
                    // and nothing is re-queued.
                    messageQueue.offer(MessageSync.copy(messageSync))
                }
                Logger.log(LogCategory.MESSAGE_SYNC, "consumer interrupted. messageSync: $messageSync")
            }
        }
        Logger.log(LogCategory.MESSAGE_SYNC, "consumer enabled: ${consumer.isEnabled()}")
        // The reference is cleared only if it still points to this thread, because a newer
        // consumer may have stored itself there.
        consumerThread.compareAndSet(Thread.currentThread(), null)
        // Checks whether the manager is still active and, if so, starts a new consumer.
        restartIfNeeded()
    }

    private fun runWorker(messageSync: MessageSync, apiCallCount: Int, permits: Semaphore) {
        Logger.log(LogCategory.MESSAGE_SYNC, "starting worker $messageSync")
        callbacks.forEach { (_, callback) ->
            Dispatcher.dispatch(callback) { it.onStart(messageSync.channel) }
        }
        var exception: Exception? = null
        try {
            Logger.log(LogCategory.MESSAGE_SYNC, "start for $messageSync")
            messageSync.run(apiCallCount)
            Logger.log(LogCategory.MESSAGE_SYNC, "run done for $messageSync")
        } catch (e: Exception) {
            exception = e
            Logger.log(LogCategory.MESSAGE_SYNC, "interrupted $messageSync")
        } finally {
            messageSync.dispose()
            // MessageSync equality is by channel URL, so the entry is compared by identity: a
            // requeued copy that already runs for this channel stays.
            runningMessages.computeIfPresent(messageSync.channel.url) { _, running -> if (running === messageSync) null else running }
            permits.release(apiCallCount)
        }
        // onError fires after every run; exception is null when the run finished without throwing.
        callbacks.forEach { (_, callback) ->
            Dispatcher.dispatch(callback) { it.onError(messageSync.channel, exception) }
        }
    }

    interface SyncCallback {
        fun onError(channel: GroupChannel, exception: Exception?)
        fun onStart(channel: GroupChannel)
    }

    companion object {
        /**
         * When set, startSync stops the manager instead of starting it.
         */
        internal var syncDisabled: Boolean = false
    }
}
