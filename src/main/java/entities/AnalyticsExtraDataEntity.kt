package entities

/**
 * One key/value of a stored event's extra data.
 */
data class AnalyticsExtraDataEntity(val id: Long, val eventId: Long, val key: String, val value: String)
