/*
 * Exposes the analytics event dispatcher so AnalyticsTracker can lazily fetch it from the
 * application's Hilt graph.
 */
package com.aa.swipe.analytics.util

import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher

interface EventTrackingProvider {
    fun getEventTrackingManager(): AnalyticsEventDispatcher
}
