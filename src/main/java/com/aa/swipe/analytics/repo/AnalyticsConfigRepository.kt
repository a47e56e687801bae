package com.aa.swipe.analytics.repo

/**
 * The configuration the analytics trackers read: whether events are stored and sent, and the batch
 * size.
 */
interface AnalyticsConfigRepository {
    fun isAnalyticsEnabled(): Boolean

    fun getConfiguredValue(): Int

    fun isDebuggable(): Boolean
}
