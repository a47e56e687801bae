/*
 * Forwards analytics events to AppsFlyer once tracking compliance allows it. Each event waits for
 * consent and is dropped unless its type is tracked. It is then logged under a name from getName,
 * with extra data only for purchases. currentUserId holds the ID last given to AppsFlyer, so the
 * customer ID is reset only when the signed-in user changes.
 */
package com.aa.swipe.analytics.trackers.appsFlyer

import android.content.Context
import app.analytics.work.AnalyticWorkerScheduler
import app.dispatchers.DispatcherProvider
import com.aa.swipe.analytics.domain.AnalyticsEventAdapter
import com.aa.swipe.analytics.domain.BaseEventTracker
import com.aa.swipe.analytics.repo.AnalyticsConfigRepository
import com.aa.swipe.analytics.repo.EventDataRepository
import com.aa.swipe.datacollection.TrackingComplianceManager
import com.aa.swipe.network.id.UserIdProvider
import com.appsflyer.AppsFlyerLib
import events.AnalyticsEvent
import kotlinx.coroutines.flow.first
import logging.Logger
import tracking.AnalyticsEventType

/**
 * Sends events to the analytics tool, AppsFlyer
 */
class AppsFlyerEventTracker(
    eventAdapter: AnalyticsEventAdapter,
    eventDataRepo: EventDataRepository,
    analyticWorkerScheduler: AnalyticWorkerScheduler,
    configRepo: AnalyticsConfigRepository,
    scope: DispatcherProvider,
    private val context: Context,
    private val userIdProvider: UserIdProvider,
) : BaseEventTracker(
    scope,
    eventDataRepo,
    configRepo,
    eventAdapter,
    analyticWorkerScheduler,
) {

    /** The user ID last handed to AppsFlyer. */
    private var currentUserId: String = userIdProvider.currentUserId.value.userId


    private val eventSource: String = "AppsFlyer"

    /**
     * Returns the unique Id of the tracker.
     */
    override val trackerId: String
        get() = eventSource

    override fun trackEvent(eventData: AnalyticsEvent?) {
        // Hands each event to trackEventDirectly from BaseEventTracker.
        trackEventDirectly(eventData)
    }

    override suspend fun processEvent(eventData: AnalyticsEvent) {
        // The first call below returns only once an emitted state shows no CCPA opt-out and allows
        // GDPR ad use. Until then the coroutine stays suspended and nothing is sent.
        val eventType = eventData.eventType
        // Wait for the tracking compliance state before sending anything.
        TrackingComplianceManager.complianceState().first { trackingComplianceState ->
            !trackingComplianceState.isCcpaOptOut &&
                trackingComplianceState.isUseDataForAdsAllowedByGDPR
        }
        if (!isTrackedType(eventType)) {
            return
        }

        val nonNullUserId = userIdProvider.currentUserId.value.userId

        // The comparison is against the value read at construction, so the first event for that
        // same user skips setCustomerUserId. After a switch, e.g. from "a" to "b", the new ID is
        // set once and stored.
        if(nonNullUserId != currentUserId){
            AppsFlyerLib.getInstance().setCustomerUserId(nonNullUserId)

            currentUserId = nonNullUserId
        }

        Logger.log("SwipeApplication", "EVENT: $eventType")

        // Only purchase events pass their extra data along.
        val eventDataMap: Map<String, String>? =
            if (eventType == AnalyticsEventType.PURCHASE_COMPLETED.name) {
                eventData.extraData
            } else {
                null
            }

        // A failure in the SDK call is logged and swallowed, so it does not propagate out of
        // processEvent.
        try {
            AppsFlyerLib.getInstance().logEvent(
                context,
                getName(eventType, eventDataMap),
                eventDataMap.toAnyMap()
            )
        } catch (e: Exception) {
            Logger.error("SwipeApplication", e, e.message ?: "")
        }
    }

    /**
     * Returns null for a null or empty map, so non-purchase events reach AppsFlyer with null
     * values. Otherwise it copies each entry into a new map.
     */
    fun Map<String, String>?.toAnyMap(): Map<String, Any?>? {
        if(this == null || this.isEmpty()){
            return null
        }

        val anyMap = mutableMapOf<String, Any?>()
        this.keys.map { key ->
            anyMap[key] = this[key]
        }

        return anyMap
    }
}
