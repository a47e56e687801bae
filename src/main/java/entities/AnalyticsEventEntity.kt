package entities

/**
 * A stored analytics event; source is the id of the tracker it waits for.
 */
data class AnalyticsEventEntity(
    val eventId: Long,
    val eventType: String,
    val source: String,
    val createdAt: String,
    val isNotificationEvent: Boolean,
    val otherUserId: String?,
)
