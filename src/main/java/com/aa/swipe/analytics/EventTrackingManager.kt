package com.aa.swipe.analytics

import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import events.AnalyticsEvent

/**
 * The view models' entry to analytics: hands each event to the dispatcher, and sends what is
 * stored when the app stops.
 */
class EventTrackingManager(private val dispatcher: AnalyticsEventDispatcher) {

    init {
        instance = this
    }

    fun track(event: AnalyticsEvent) = dispatcher.dispatchEvent(event)

    fun trackEvent(event: AnalyticsEvent) = dispatcher.dispatchEvent(event)

    fun onAppStopped() = dispatcher.scheduleSendEvents()

    companion object {
        private var instance: EventTrackingManager? = null

        @JvmStatic
        fun getInstance(): EventTrackingManager =
            checkNotNull(instance) { "EventTrackingManager is created with the analytics component" }
    }
}
