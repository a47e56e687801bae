/*
 * Maps event type names to the names AppsFlyer receives, and checks each type against the list
 * given at construction. Tracking ignores case, while naming parses the exact enum constant.
 */
package com.aa.swipe.analytics.trackers.appsFlyer

import com.aa.swipe.analytics.domain.AnalyticsEventAdapter
import tracking.AnalyticsEventType

/**
 * An adapter class that provides event name mapping and tracked-event filtering for Apps Flyer logging.
 */
class AppsFlyerEventMapper(
    private val eventTypes: List<AnalyticsEventType>,
) : AnalyticsEventAdapter {

    override fun mapEventName(type: String, extraData: Map<String, String>?): String? {
        // valueOf is case-sensitive and throws IllegalArgumentException for a name outside
        // AnalyticsEventType.
        val eventType = AnalyticsEventType.valueOf(type)
        return when (eventType) {
            AnalyticsEventType.NEW_REGISTRATION_COMPLETED -> "af_complete_registration"
            AnalyticsEventType.PURCHASE_COMPLETED -> {
                // This matches on map values, not keys. A null map compares null to true, so it
                // picks "af_purchase".
                if (true == extraData?.containsValue("subscription")) {
                    "af_subscribe"
                } else {
                    "af_purchase"
                }
            }
            AnalyticsEventType.FIFTY_PLUS_REGISTRATION -> {
                "50+BirthdaySuccess"
            }
            AnalyticsEventType.INTENT_SOCIAL_SELECTED -> {
                "SocialRegistration"
            }
            else -> null
        }
    }

    override fun isEventTracked(type: String): Boolean {
        return eventTypes.any {
            it.name.equals(type, ignoreCase = true)
        }
    }
}
