package analytics.events

import com.aa.swipe.analytics.domain.AnalyticsEventAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import tracking.AnalyticsEventType

/**
 * Maps AnalyticsEventType names to the event names that get logged. Only the types listed in
 * eventTypes count as tracked.
 */
class EventNameMapper(private val eventTypes: List<AnalyticsEventType>) :
    AnalyticsEventAdapter {
    /**
     * valueOf matches the enum name exactly, including case, and throws IllegalArgumentException
     * for unknown names. isEventTracked ignores case, so a type it accepts can still throw here.
     */
    override fun mapEventName(
        type: String,
        extraData: Map<String, String>?,
    ): String? {
        // Map the event type to the event name that gets logged
        // Return null if the event type has no mapping
        return when (AnalyticsEventType.valueOf(type)) {
            AnalyticsEventType.SCREEN_VIEWED -> FirebaseAnalytics.Event.SCREEN_VIEW
            AnalyticsEventType.NEW_REGISTRATION_COMPLETED -> REGISTRATION_COMPLETE
            AnalyticsEventType.PURCHASE_COMPLETED -> {
                // containsValue checks the map's values, not its keys, and is case-sensitive. A
                // null map counts as false.
                val isSubscription = extraData?.containsValue("subscription") == true
                val isFemale = extraData?.containsValue("FEMALE") == true

                // The combined case has to come first. Otherwise a female subscription purchase
                // would match SUBSCRIPTION_PURCHASED.
                when {
                    isSubscription && isFemale -> SUBSCRIPTION_PURCHASED_FEMALE
                    isSubscription -> SUBSCRIPTION_PURCHASED
                    isFemale -> CONSUMABLE_PURCHASED_FEMALE
                    else -> CONSUMABLE_PURCHASED
                }
            }
            AnalyticsEventType.WEBSOCKET_AUTH_FAILURE -> "WebSocketAuthFailure"
            AnalyticsEventType.WEBSOCKET_SERVER_ERROR -> "WebSocketServerError"
            AnalyticsEventType.WEBSOCKET_FALLBACK_TO_WEBSYNC -> "WebSocketFallbackToWebsync"
            AnalyticsEventType.WEBSOCKET_CONNECTED -> "WebSocketConnected"
            AnalyticsEventType.WEBSOCKET_DISCONNECTED -> "WebSocketDisconnected"
            AnalyticsEventType.WEBSOCKET_TOO_MANY_REQUESTS -> "WebSocketTooManyRequests"
            AnalyticsEventType.APP_LAUNCH_LOAD_FAIL -> "AppLaunchLoadFail"
            else -> null
        }
    }

    /**
     * Checks if the given event type is tracked based on the list of tracked event types.
     *
     * This function compares the provided event type with the elements in the
     * `eventTypes` list using a case-insensitive comparison.
     *
     * @param type The event type to check against the list of tracked event types.
     *             Comparison is performed case-insensitively.
     * @return `true` if the provided event type matches any entry in the tracked event types list,
     *         otherwise `false`.
     */
    override fun isEventTracked(type: String): Boolean {
        // An empty eventTypes list means no type is tracked. A match here, such as
        // "screen_viewed", may still fail exact-case valueOf in mapEventName.
        return eventTypes.any { it.name.equals(type, ignoreCase = true) }
    }

    companion object {
        private const val REGISTRATION_COMPLETE = "RegistrationComplete"
        private const val SUBSCRIPTION_PURCHASED = "SubscriptionPurchased"
        private const val SUBSCRIPTION_PURCHASED_FEMALE = "SubscriptionPurchasedFemale"
        private const val CONSUMABLE_PURCHASED = "ConsumablePurchased"
        private const val CONSUMABLE_PURCHASED_FEMALE = "ConsumablePurchasedFemale"
    }
}
