/*
 * Room applies this for schema 13 to 14, creating the table first because both indices reference
 * RateCardAreaId.
 */
package db.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration

/**
 * Creates the RateCardAreaId table and its indices.
 */
class RateCardAreaMigration : Migration(13, 14) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(createRateCardAreaIdTable)
        database.execSQL(createEventIndex)
        database.execSQL(createOriginIndex)
    }

    companion object {
        private const val createRateCardAreaIdTable =
            "CREATE TABLE IF NOT EXISTS RateCardAreaId(" +
                "id INTEGER NOT NULL PRIMARY KEY" +
                ", event TEXT NOT NULL" +
                ", origin TEXT NOT NULL)"

        /**
         * Event and origin get separate single-column indices; IF NOT EXISTS on these and on the
         * table keeps a rerun from failing.
         */
        private const val createEventIndex =
            "CREATE INDEX IF NOT EXISTS index_RateCardAreaId_event ON RateCardAreaId(event ASC)"

        private const val createOriginIndex =
            "CREATE INDEX IF NOT EXISTS index_RateCardAreaId_origin ON RateCardAreaId(origin ASC)"
    }
}
