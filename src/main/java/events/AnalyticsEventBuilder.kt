/*
 * Gathers an event's type, data, extra data, notification flag and other user id through setters
 * that each return the builder. build() then copies them into an AnalyticsEvent, leaving createdAt
 * and eventId at AnalyticsEvent's defaults.
 */
package events

import tracking.AnalyticsEventType

/**
 * Builds an [AnalyticsEvent] from a type name and its data.
 */
class AnalyticsEventBuilder {
    private var eventType: String = ""
    private val params = mutableMapOf<String, String>()
    private val extraData = mutableMapOf<String, String>()
    private var isNotificationEvent = false
    private var otherUserId: String? = null

    fun setEventType(eventType: String) = apply { this.eventType = eventType }

    /**
     * The enum constant's name becomes the type string.
     */
    fun setEventType(eventType: AnalyticsEventType) = setEventType(eventType.name)

    /** Adds the event's data; entries without a value are left out. */
    fun setEventData(data: Map<String, String?>?) = apply { data?.forEach { (key, value) -> value?.let { params[key] = it } } }

    /**
     * Follows the same null rules as setEventData, and a repeated key keeps the later value.
     */
    fun setExtraData(data: Map<String, String?>?) = apply { data?.forEach { (key, value) -> value?.let { extraData[key] = it } } }

    fun setNotificationEvent(isNotificationEvent: Boolean) = apply { this.isNotificationEvent = isNotificationEvent }

    fun setOtherUserId(otherUserId: String?) = apply { this.otherUserId = otherUserId }

    fun build(): AnalyticsEvent {
        // Throws IllegalArgumentException when no type was set or it was set to an empty string.
        require(eventType.isNotEmpty()) { "An analytics event needs a type" }
        // toMap copies the maps, so later setter calls on this builder leave the built event
        // unchanged, and createdAt takes the time of this build.
        return AnalyticsEvent(
            eventType = eventType,
            params = params.toMap(),
            extraData = extraData.toMap(),
            isNotificationEvent = isNotificationEvent,
            otherUserId = otherUserId,
        )
    }
}
