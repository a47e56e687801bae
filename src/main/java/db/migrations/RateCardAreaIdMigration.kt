/*
 * Adds areaId to RateCardAreaId for the schema 17 to 18 upgrade; rows that already exist receive
 * -1 through the default.
 */
package db.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration

class RateCardAreaIdMigration : Migration(17, 18) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(ADD_AREAID_COLUMN)
    }

    companion object {
        private const val ADD_AREAID_COLUMN =
            "ALTER TABLE RateCardAreaId ADD COLUMN areaId INTEGER NOT NULL DEFAULT -1"
    }
}
