package events

/**
 * One analytics event: its type name, the data sent with it and the extra data the trackers'
 * name mapping reads. Notification events are sent ahead of the others (isPriority).
 */
data class AnalyticsEvent(
    val eventType: String,
    val params: Map<String, String> = emptyMap(),
    val extraData: Map<String, String> = emptyMap(),
    val createdAt: String = java.time.Instant.now().toString(),
    val isNotificationEvent: Boolean = false,
    val otherUserId: String? = null,
    val eventId: Long = 0,
) {
    fun isPriority(): Boolean = isNotificationEvent
}
