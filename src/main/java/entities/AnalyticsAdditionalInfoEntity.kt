package entities

/**
 * One key/value of a stored event's data.
 */
data class AnalyticsAdditionalInfoEntity(val id: Long, val eventId: Long, val key: String, val value: String)
