package com.aa.swipe.analytics.util

import com.aa.swipe.analytics.domain.AnalyticsEventDispatcher
import com.aa.swipe.core.AppConfig
import com.aa.swipe.swly.LikesCountFormatter
import events.AnalyticsEventBuilder
import tracking.AnalyticsEventType
import dagger.hilt.android.EntryPointAccessors
import logging.Logger

/**
 * Helper object for sending Analytic Events throughout the app.
 */
object AnalyticsTracker {

    /**
     * Resolved on first dispatch, not when the object loads, so the service locator must be ready
     * before any event is tracked.
     */
    val eventTrackingManager: AnalyticsEventDispatcher by lazy { createEventTracker() }

    private fun createEventTracker(): AnalyticsEventDispatcher {
        return EntryPointAccessors.fromApplication(
            AppConfig.getInstance(),
            EventTrackingProvider::class.java
        ).getEventTrackingManager()
    }

    /**
     * Fires and sends off an Analytic Event tagged with the source origin and any included data pairs
     */
    @JvmOverloads
    fun trackEvent(
        sourceOrigin: String,
        eventType: AnalyticsEventType,
        dataPair: Map<String, String>? = null,
    ) {
        // Copies into a new map so the caller's map is never modified.
        val eventData: MutableMap<String, String> = mutableMapOf()

        dataPair?.let {
            eventData.putAll(it)
        }

        // Written after the caller's pairs, so it replaces any "sourceOrigin" key they contain.
        eventData["sourceOrigin"] = sourceOrigin

        val event = AnalyticsEventBuilder()
            .setEventType(eventType.name)
            .setEventData(eventData)
            .build()

        eventTrackingManager.dispatchEvent(event)
        Logger.log("Analytics", "sendAnalyticEvent ${eventType.name}")
    }

    /**
     * Fires and sends off an Analytic Event, including the Public User Id when one is given
     */
    @JvmOverloads
    fun trackEventWithUserId(
        sourceOrigin: String,
        eventType: AnalyticsEventType,
        userId: String? = null,
    ) {
        val dataPair = mutableMapOf<String, String>()
        // A null id sends the event with no PublicUserId key at all.
        userId?.let {
            dataPair.put("PublicUserId", it)
        }

        trackEvent(sourceOrigin, eventType, dataPair)
    }


    /**
     * Fires and sends off an Analytic Event for app operations that involve the SWly list
     * @param swlyLikeCount - like count being reported
     */
    fun trackSwlyNavigation(
        eventType: AnalyticsEventType,
        swlyLikeCount: Int,
        tag: String,
    ) {
        // Reports the formatted count string, not the raw number.
        val like = LikesCountFormatter.formatLikeCount(swlyLikeCount)
        val eventData = HashMap<String, String>()
        eventData["SWLYNavigationCount"] = like
        eventData["sourceOrigin"] = tag

        eventTrackingManager.dispatchEvent(
            AnalyticsEventBuilder()
                .setEventType(eventType.name)
                .setEventData(eventData)
                .build()
        )
    }

    /**
     * Fires and sends off an Analytic Event for Screen Views containing the included screen name
     * and the Public User Id
     */
    fun trackScreenView(
        userId: String,
        screen: String,
        sourceOrigin: String? = null,
        extraData: Map<String, String> = emptyMap(),
    ) {
        val screenData = HashMap<String, String>()
        screenData.putAll(extraData)
        // These keys replace any matching keys in extraData.
        screenData["PublicUserId"] = userId
        screenData["screenId"] = screen
        // When null, a "sourceOrigin" from extraData is kept.
        sourceOrigin?.let {
            screenData["sourceOrigin"] = sourceOrigin
        }

        // The same map is passed as both event data and extra data.
        eventTrackingManager.dispatchEvent(
            AnalyticsEventBuilder()
                .setEventType("SCREEN_VIEWED")
                .setEventData(screenData)
                .setExtraData(screenData)
                .build()
        )
    }
}
