/*
 * Room runs this step when upgrading the schema from 14 to 15, adding a nullable otherUserId text
 * column to AnalyticsEventEntity.
 */
package db.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration

class AnalyticsOtherUserMigration : Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(ANALYTICS_COLUMN_ADD)
    }

    companion object {
        private const val ANALYTICS_COLUMN_ADD = "ALTER TABLE AnalyticsEventEntity ADD COLUMN otherUserId TEXT"
    }
}
