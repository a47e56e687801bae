/*
 * Forwards analytics events to Firebase Analytics. Events whose type the base tracker does not
 * report as tracked are dropped. trackEvent hands each event to the base class's direct path.
 * processEvent copies every parameter into a Bundle as a string, renaming the screenId key to
 * Firebase's screen_name. It then logs the Bundle under the name that getName returns.
 */
package analytics.events

import android.os.Bundle
import app.analytics.work.AnalyticWorkerScheduler
import app.dispatchers.DispatcherProvider
import com.aa.swipe.analytics.domain.AnalyticsEventAdapter
import com.aa.swipe.analytics.domain.BaseEventTracker
import com.aa.swipe.analytics.repo.AnalyticsConfigRepository
import com.aa.swipe.analytics.repo.EventDataRepository
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import app.analytics.analytics
import events.AnalyticsEvent

class FirebaseEventTracker(
    analyticWorkerScheduler: AnalyticWorkerScheduler,
    eventAdapter: AnalyticsEventAdapter,
    eventDataRepo: EventDataRepository,
    configRepo: AnalyticsConfigRepository,
    scope: DispatcherProvider,
) : BaseEventTracker(
        scope,
        eventDataRepo,
        configRepo,
        eventAdapter,
        analyticWorkerScheduler,
    ) {
    /**
     * This label is also what trackerId returns.
     */
    private val eventSource = "Firebase"

    override val trackerId: String
        get() = eventSource

    override fun trackEvent(eventData: AnalyticsEvent?) {
        trackEventDirectly(eventData)
    }

    override suspend fun processEvent(eventData: AnalyticsEvent) {
        val eventType = eventData.eventType
        // isTrackedType comes from BaseEventTracker, and an untracked type returns before any
        // Bundle is built.
        if (!isTrackedType(eventType)) {
            return
        }

        val bundle = Bundle()
        eventData.params.entries.forEach { entry ->
            // map screenId to screen_name
            val key = if (entry.key == "screenId") FirebaseAnalytics.Param.SCREEN_NAME else entry.key
            bundle.putString(key, entry.value)
        }
        // getName gets the original params map, in which screenId has not been renamed.
        Firebase.analytics.logEvent(
            getName(eventType, eventData.params),
            bundle,
        )
    }
}
