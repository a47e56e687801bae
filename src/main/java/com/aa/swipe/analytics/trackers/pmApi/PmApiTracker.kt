/*
 * Turns events into the backend's request items and posts them through AnalyticsEventRepo, while
 * BaseEventTracker drives these hooks. Priority events go to shouldSendEvents as a one-item list;
 * the rest go to shouldStoreEvents. Each item carries the adapter-mapped name, the creation time,
 * the app's umid and the params. Notification items also carry the other user's id.
 */
package com.aa.swipe.analytics.trackers.pmApi

import app.analytics.work.AnalyticWorkerScheduler
import app.dispatchers.DispatcherProvider
import com.aa.swipe.analytics.domain.AnalyticsEventAdapter
import com.aa.swipe.analytics.domain.BaseEventTracker
import com.aa.swipe.analytics.repo.AnalyticsConfigRepository
import com.aa.swipe.analytics.repo.AnalyticsEventRepo
import com.aa.swipe.analytics.repo.EventDataRepository
import com.aa.swipe.network.domains.analytics.dto.NotificationEventsPostRequestItem
import com.aa.swipe.network.domains.analytics.dto.UserActivityEventsPostRequestItem
import com.aa.swipe.network.id.AppId
import events.AnalyticsEvent

/**
 * Sends events to the app's own backend: notification events one by one to the application event
 * endpoint, the others in batches to the user activity endpoint.
 */
class PmApiTracker(
    analyticWorkerScheduler: AnalyticWorkerScheduler,
    eventAdapter: AnalyticsEventAdapter,
    eventDataRepo: EventDataRepository,
    configRepo: AnalyticsConfigRepository,
    scope: DispatcherProvider,
    private val eventRepo: AnalyticsEventRepo,
    private val appProviderId: AppId,
) : BaseEventTracker(scope, eventDataRepo, configRepo, eventAdapter, analyticWorkerScheduler) {

    override val trackerId: String = "PmApi"

    override suspend fun processEvent(eventData: AnalyticsEvent) {
        if (eventData.isPriority()) shouldSendEvents(listOf(eventData)) else shouldStoreEvents(listOf(eventData))
    }

    /**
     * An empty list counts as success without a request; otherwise the result is the repo's single
     * answer for the whole batch.
     */
    override suspend fun shouldStoreEvents(eventData: List<AnalyticsEvent>): Boolean =
        eventData.isEmpty() || eventRepo.sendUserActivityEvents(
            eventData.map {
                UserActivityEventsPostRequestItem(getName(it.eventType, it.extraData), it.createdAt, providerId(), it.params)
            }
        )

    override suspend fun shouldSendEvents(eventData: List<AnalyticsEvent>): Boolean =
        eventData.all {
            // all stops at the first failed post, so events after it in the list are not sent; an
            // empty list returns true.
            eventRepo.sendNotificationEvents(
                NotificationEventsPostRequestItem(getName(it.eventType, it.extraData), it.createdAt, providerId(), it.otherUserId, it.params)
            )
        }

    private fun providerId(): String = appProviderId.appId.value.umid
}
