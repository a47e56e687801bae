package com.aa.swipe.analytics.database

import androidx.room.RoomDatabase
import com.aa.swipe.analytics.database.daos.AnalyticsEventDao

/**
 * Room database of the analytics events waiting to be sent (AnalyticsDatabase_Impl).
 */
abstract class AnalyticsDatabase : RoomDatabase() {
    abstract fun analyticsEventDao(): AnalyticsEventDao

    override fun clearAllTables() {
        runInTransaction {
            analyticsEventDao().deleteAllAdditionalInfo()
            analyticsEventDao().deleteAllExtraData()
            analyticsEventDao().deleteAllEvents()
        }
    }
}
