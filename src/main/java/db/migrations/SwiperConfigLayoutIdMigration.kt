/*
 * Adds a required layoutId integer to SwiperConfigItems in the schema 16 to 17 step; existing rows
 * get -1 from the default.
 */
package db.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration

class SwiperConfigLayoutIdMigration : Migration(16, 17) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(CONFIG_COLUMN_ADD_LAYOUT_ID)
    }

    companion object {
        private const val CONFIG_COLUMN_ADD_LAYOUT_ID =
            "ALTER TABLE SwiperConfigItems ADD COLUMN layoutId INTEGER NOT NULL DEFAULT -1"
    }
}
