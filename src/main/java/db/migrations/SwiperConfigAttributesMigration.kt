/*
 * Adds attributes and excludeAttributes columns to SwiperConfigItems for the schema 15 to 16
 * upgrade, with one ALTER statement each.
 */
package db.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration

class SwiperConfigAttributesMigration : Migration(15, 16) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(CONFIG_COLUMN_ADD_1)
        database.execSQL(CONFIG_COLUMN_ADD_2)
    }

    companion object {
        /**
         * Both columns are NOT NULL, so each needs its declared default to fill existing rows.
         */
        private const val CONFIG_COLUMN_ADD_1 =
            "ALTER TABLE SwiperConfigItems ADD COLUMN attributes TEXT NOT NULL DEFAULT \"\""

        private const val CONFIG_COLUMN_ADD_2 =
            "ALTER TABLE SwiperConfigItems ADD COLUMN excludeAttributes TEXT NOT NULL DEFAULT \"\""
    }
}
