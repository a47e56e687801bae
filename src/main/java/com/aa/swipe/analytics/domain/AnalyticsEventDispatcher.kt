/*
 * Fans analytics events out to a set of trackers and exposes the event store's flow and two worker
 * schedulers. An event, passed in or built from a bare type string, reaches every tracker whose
 * adapter accepts its type. Collecting send tasks starts each tracker's stored-event flush and
 * hands the results back unawaited.
 */
package com.aa.swipe.analytics.domain

import kotlinx.coroutines.Deferred
import com.aa.swipe.analytics.repo.EventDataRepository
import events.AnalyticsEvent
import events.AnalyticsEventBuilder
import app.analytics.work.AnalyticWorkerScheduler

class AnalyticsEventDispatcher constructor(
    private val eventTrackers: Set<BaseEventTracker>,
    private val eventDataRepo: EventDataRepository,
    private val sendEventsAnalyticWorkerScheduler: AnalyticWorkerScheduler,
    private val backupAnalyticWorkerScheduler: AnalyticWorkerScheduler,
) {

    fun getEventDataFlow() = eventDataRepo.observeEvents()

    fun scheduleBackup() = backupAnalyticWorkerScheduler.schedule()

    fun scheduleSendEvents() = sendEventsAnalyticWorkerScheduler.schedule()

    fun dispatchEvent(eventData: AnalyticsEvent) {
        eventTrackers.forEach {
            if (it.isTrackedType(eventData.eventType)) {
                it.trackEvent(eventData)
            }
        }
    }

    fun trackEventType(eventType: String) = dispatchEvent(
        AnalyticsEventBuilder()
            .setEventType(eventType)
            .build()
    )

    /**
     * Each flush starts running as soon as it is requested here; callers must await the list to
     * learn whether every tracker succeeded.
     */
    fun collectSendTasks(): List<Deferred<Boolean>> {
        val sendTasks = mutableListOf<Deferred<Boolean>>()
        eventTrackers.forEach { tracker ->
            val sendTask = tracker.sendStoredEvents()
            sendTasks.add(sendTask)
        }
        return sendTasks
    }
}
