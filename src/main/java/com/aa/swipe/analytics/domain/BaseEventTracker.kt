/*
 * Base for analytics trackers that either hand each event straight to a subclass or persist it
 * under the tracker id and flush stored events in batches. Tracking stores the event, then, under
 * a lock shared by every tracker, compares the stored count with the batch size and schedules the
 * worker once the threshold is met. A flush takes that same lock and fetches batches repeatedly.
 * Non-priority events go to shouldStoreEvents and priority ones to shouldSendEvents, and each
 * group is deleted once its hook accepts it. Subclasses supply trackerId and processEvent.
 */
package com.aa.swipe.analytics.domain

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import com.aa.swipe.analytics.repo.AnalyticsConfigRepository
import com.aa.swipe.analytics.repo.EventDataRepository
import app.dispatchers.DispatcherProvider
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import events.AnalyticsEvent
import logging.Logger
import app.analytics.work.AnalyticWorkerScheduler

abstract class BaseEventTracker constructor(
    private val scope: DispatcherProvider,
    private val eventDataRepo: EventDataRepository,
    private val configRepo: AnalyticsConfigRepository,
    private val eventAdapter: AnalyticsEventAdapter,
    private val analyticWorkerScheduler: AnalyticWorkerScheduler,
) {

    /**
     * Reread on every access and clamped to 1..30: a configured 0 gives 1, 50 gives 30, and 12
     * stays 12.
     */
    private val batchSize get() = configRepo.getConfiguredValue().coerceAtLeast(1).coerceAtMost(localMaxBatchCount)

    fun getName(
        type: String,
        extraData: Map<String, String>? = null
    ): String = eventAdapter.mapEventName(type, extraData) ?: type

    abstract val trackerId: String

    /**
     * Tracks an event.
     * Note: Creating a batch works like this:
     * - Store the event in the database.
     * - Once the number of stored events reaches the batch size, schedule sending them.
     */
    open fun trackEvent(eventData: AnalyticsEvent?) {
        eventData ?: return
        // With storing disabled, the event skips the database and batching and goes straight to
        // processEvent.
        if (!eventDataRepo.isStoringEnabled()) {
            trackEventDirectly(eventData)
            return
        }
        scope.computeScope.launch {
            eventDataRepo.store(eventData, trackerId)
            // Counting under the shared lock keeps this check from overlapping a flush on any
            // tracker, since every flush holds the same lock.
            MUTEX.withLock {
                val currSize = batchSize
                val size = eventDataRepo.countStoredEvents(trackerId)
                // With a batch size of 30, the 30th stored event, and each later one until a flush
                // empties the store, triggers a schedule call.
                if (size >= currSize) {
                    analyticWorkerScheduler.schedule()
                }
            }
        }
    }

    fun trackEventDirectly(eventData: AnalyticsEvent?) {
        eventData ?: return
        scope.computeScope.launch {
            processEvent(eventData)
        }
    }

    open suspend fun shouldStoreEvents(eventData: List<AnalyticsEvent>): Boolean = true

    open suspend fun shouldSendEvents(eventData: List<AnalyticsEvent>): Boolean = true

    /**
     * Sends stored events in batches.
     * @return a [Deferred] completing with true if all batches were handled, otherwise false.
     */
    fun sendStoredEvents(): Deferred<Boolean> {
        // Passing a new SupervisorJob makes it this task's parent in place of the scope's job, so
        // this task is not a child of that scope.
        return scope.computeScope.async(SupervisorJob()) {
            val result = MUTEX.withLock {
                runCatching {
                    val currentBatchSize = batchSize
                    var events = eventDataRepo.getEventsBatch(
                        batchSize = currentBatchSize,
                        analyticsId = trackerId
                    )
                    if (events.isNotEmpty()) {
                        Logger.info("Analytics", "Sending batch(es) of analytic events for $trackerId.")
                    }
                    while (events.isNotEmpty()) {
                        val priorityEvents = events.filter { it.isPriority() }
                        val otherEvents = events.filter { !it.isPriority() }
                        // A false from either hook ends the flush with false and leaves that
                        // group, plus any batches not yet fetched, in the repository for a later
                        // attempt.
                        if (!shouldStoreEvents(otherEvents)) {
                            return@runCatching false
                        }
                        // Remove events only after successfully storing them.
                        eventDataRepo.removeEvents(
                            analyticsId = trackerId,
                            events = otherEvents,
                        )
                        if (!shouldSendEvents(priorityEvents)) {
                            return@runCatching false
                        }
                        // Remove events only after successfully sending them.
                        eventDataRepo.removeEvents(
                            analyticsId = trackerId,
                            events = priorityEvents,
                        )
                        // Refetches from the start instead of paging, because handled events are
                        // already deleted; the loop ends when a fetch comes back empty.
                        events = eventDataRepo.getEventsBatch(
                            batchSize = currentBatchSize,
                            analyticsId = trackerId
                        )
                    }
                    true
                }
            }
            // Any exception from the repository or a hook ends up here, is logged wrapped in a
            // RuntimeException, and the task completes with false instead of throwing.
            if (result.isFailure) {
                val message = "Failed to send stored events async: $trackerId."
                Logger.error(
                    "Analytics",
                    RuntimeException(message, result.exceptionOrNull() ?: RuntimeException(message)),
                    message
                )
                false
            } else {
                result.getOrNull() ?: false
            }
        }
    }

    fun isTrackedType(type: String): Boolean = eventAdapter.isEventTracked(type)

    /**
     * Delivers a single event immediately; in this class it is called only from
     * trackEventDirectly.
     */
    abstract suspend fun processEvent(eventData: AnalyticsEvent): Unit?

    companion object {
        // Shared by all trackers.
        private val MUTEX = Mutex()

        // Upper bound on the batch size, whatever value the configuration returns.
        private const val localMaxBatchCount = 30
    }
}
