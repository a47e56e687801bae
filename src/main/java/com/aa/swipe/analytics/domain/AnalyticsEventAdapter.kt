package com.aa.swipe.analytics.domain

/**
 * A tracker's mapping from event type names to the names it reports, and which types it tracks.
 */
interface AnalyticsEventAdapter {
    fun mapEventName(type: String, extraData: Map<String, String>?): String?

    fun isEventTracked(type: String): Boolean
}
