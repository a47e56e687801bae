/*
 * Keeps analytics events in the DAO, with the tracker's analytics id as source, until that tracker
 * sends them. store writes the event row, then its params and extra-data rows under the generated
 * id, all inside one Mutex. observeEvents waits on that same Mutex. getEventsBatch rebuilds events
 * from rows with their stored ids, which removeEvents hands back for deletion.
 */
package com.aa.swipe.analytics.repo

import app.dispatchers.DispatcherProvider
import com.aa.swipe.analytics.database.daos.AnalyticsEventDao
import entities.AnalyticsAdditionalInfoEntity
import entities.AnalyticsEventEntity
import entities.AnalyticsExtraDataEntity
import events.AnalyticsEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Stores analytics events per tracker in the Room database until the tracker has sent them.
 */
class EventDataRepository(
    private val dao: AnalyticsEventDao,
    private val configRepo: AnalyticsConfigRepository,
    private val scope: DispatcherProvider,
) {
    /**
     * Serialises store calls; observeEvents takes it only to wait for writes already holding or
     * queued on it.
     */
    private val writes = Mutex()

    fun isStoringEnabled(): Boolean = configRepo.isAnalyticsEnabled()

    /**
     * Completes once the writes started before it have landed.
     */
    fun observeEvents(): Job = scope.io.launch { writes.withLock { } }

    suspend fun store(event: AnalyticsEvent, analyticsId: String) = writes.withLock {
        withContext(scope.ioContext()) {
            // Id 0 lets Room generate the key; the returned id links the params and extra-data
            // rows below to this event.
            val eventId = dao.insertEvent(
                AnalyticsEventEntity(0, event.eventType, analyticsId, event.createdAt, event.isNotificationEvent, event.otherUserId)
            )
            dao.insertAdditionalInfo(event.params.map { AnalyticsAdditionalInfoEntity(0, eventId, it.key, it.value) })
            dao.insertExtraData(event.extraData.map { AnalyticsExtraDataEntity(0, eventId, it.key, it.value) })
        }
    }

    suspend fun countStoredEvents(analyticsId: String): Int =
        withContext(scope.ioContext()) { dao.countEventsBySource(analyticsId) }

    suspend fun getEventsBatch(batchSize: Int, analyticsId: String): List<AnalyticsEvent> =
        withContext(scope.ioContext()) {
            // At most batchSize events of this source; eventId is kept so removeEvents can delete
            // exactly these rows.
            dao.getEventsBySource(batchSize, analyticsId).map { stored ->
                AnalyticsEvent(
                    eventType = stored.event.eventType,
                    params = stored.additionalInfo.associate { it.key to it.value },
                    extraData = stored.extraData.associate { it.key to it.value },
                    createdAt = stored.event.createdAt,
                    isNotificationEvent = stored.event.isNotificationEvent,
                    otherUserId = stored.event.otherUserId,
                    eventId = stored.event.eventId,
                )
            }
        }

    suspend fun removeEvents(analyticsId: String, events: List<AnalyticsEvent>) {
        // An empty list skips the IO switch and the DAO call.
        if (events.isEmpty()) return
        withContext(scope.ioContext()) { dao.deleteEvents(events.map { it.eventId }) }
    }
}
