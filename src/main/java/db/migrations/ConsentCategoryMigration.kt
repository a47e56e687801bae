/*
 * Room runs this for schema 12 to 13: it alters one existing table first, then creates a new one.
 */
package db.migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration

/**
 * Adds the allowNewTrackersEditable column to the ConsentCategories table and creates the
 * ConsentResults table.
 */
class ConsentCategoryMigration : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(CONSENT_CATEGORY_UPGRADE)
        database.execSQL(CONSENT_RESULT_UPGRADE)
    }

    companion object {
        /**
         * SQLite only accepts a NOT NULL column added by ALTER TABLE when it has a non-null
         * default, so existing rows get 0.
         */
        private const val CONSENT_CATEGORY_UPGRADE =
            "ALTER TABLE ConsentCategories ADD COLUMN allowNewTrackersEditable INTEGER NOT NULL DEFAULT(0)"

        /**
         * ConsentResults keys rows by userId, so it holds at most one row per user; IF NOT EXISTS
         * skips creation when the table is present.
         */
        private const val CONSENT_RESULT_UPGRADE =
            "CREATE TABLE IF NOT EXISTS ConsentResults" +
                "(userId TEXT NOT NULL PRIMARY KEY, requiresInput INTEGER NOT NULL, currentAppVersion TEXT NOT NULL, responseHash TEXT NOT NULL)"
    }
}
