package com.aa.swipe.analytics

import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher

/**
 * What the analytics workers take from the application component.
 */
interface AnalyticsWorkerEntryPoint {
    fun analyticsTracker(): AnalyticsEventDispatcher
}
