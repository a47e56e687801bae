package com.aa.swipe.analytics.database.daos

import entities.AnalyticsAdditionalInfoEntity
import entities.AnalyticsEventEntity
import entities.AnalyticsEventWithDetails
import entities.AnalyticsExtraDataEntity

/**
 * Room DAO of the stored analytics events (AnalyticsEventDaoImpl runs the SQL).
 */
interface AnalyticsEventDao {
    fun insertEvent(event: AnalyticsEventEntity): Long

    fun insertAdditionalInfo(additionalInfo: List<AnalyticsAdditionalInfoEntity>)

    fun insertExtraData(extraData: List<AnalyticsExtraDataEntity>)

    fun deleteEvent(event: AnalyticsEventEntity)

    /**
     * Deletes each event with its data rows; the implementation runs it in one transaction.
     */
    fun deleteEvents(eventIds: List<Long>) {
        eventIds.forEach { eventId ->
            deleteAdditionalInfo(eventId)
            deleteExtraData(eventId)
            deleteEvent(AnalyticsEventEntity(eventId, "", "", "", false, null))
        }
    }

    fun deleteAdditionalInfo(eventId: Long)

    fun deleteExtraData(eventId: Long)

    fun deleteAllEvents()

    fun deleteAllAdditionalInfo()

    fun deleteAllExtraData()

    fun countEventsBySource(source: String): Int

    fun getEventsBySource(limit: Int, source: String): List<AnalyticsEventWithDetails>
}
