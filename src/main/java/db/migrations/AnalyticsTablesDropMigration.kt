/*
 * Room applies this step from schema 19 to 20, issuing three DROP TABLE statements one after
 * another.
 */
package db.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration

/**
 * Drops the analytics tables.
 */
class AnalyticsTablesDropMigration : Migration(19, 20) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(DROP_TABLE_ANALYTICS_EVENT_ENTITY)
        database.execSQL(DROP_TABLE_ANALYTICS_ADDITIONAL_INFO_ENTITY)
        database.execSQL(DROP_TABLE_ANALYTICS_EXTRA_DATA_ENTITY)
    }

    companion object {
        /**
         * IF EXISTS lets each drop succeed even when that table is already absent, so the step
         * does not fail on a missing table.
         */
        private const val DROP_TABLE_ANALYTICS_ADDITIONAL_INFO_ENTITY = "DROP TABLE IF EXISTS AnalyticsAdditionalInfoEntity"

        private const val DROP_TABLE_ANALYTICS_EVENT_ENTITY = "DROP TABLE IF EXISTS AnalyticsEventEntity"

        private const val DROP_TABLE_ANALYTICS_EXTRA_DATA_ENTITY = "DROP TABLE IF EXISTS AnalyticsExtraDataEntity"
    }
}
