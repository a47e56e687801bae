package entities

/**
 * A stored event with its data and extra data rows.
 */
data class AnalyticsEventWithDetails(
    val event: AnalyticsEventEntity,
    val additionalInfo: List<AnalyticsAdditionalInfoEntity>,
    val extraData: List<AnalyticsExtraDataEntity>,
)
